// Stand-in for a Firebase Crashlytics internal (user metadata: the user id, marked while it is not yet written, and the disk worker that writes it); Crashlytics is not served here.
package config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class ConfigStore {
    public final AtomicMarkableReference<String> valueRef = new AtomicMarkableReference<>(null, false);
    public final Worker worker = new Worker();
    public final File file;

    public ConfigStore(File file) {
        this.file = file;
    }

    /** Writes the value to the file while it is marked, then clears the mark; a null value deletes the file. */
    public void persistValue() {
        String value;
        synchronized (valueRef) {
            if (!valueRef.isMarked()) {
                return;
            }
            value = valueRef.getReference();
            valueRef.set(value, false);
        }
        if (value == null) {
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            valueRef.attemptMark(value, true);
        }
    }

    public static class Worker {
        public final ExecutorService queue = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "crashlytics-disk-write");
            thread.setDaemon(true);
            return thread;
        });
    }
}
