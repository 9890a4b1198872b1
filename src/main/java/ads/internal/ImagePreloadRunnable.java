/*
 * Runs one of three deferred actions, chosen by kind. Kind 0 passes an AdMetaInfo to W1.b. Kind 1
 * marks the last row of InitEngineActivity's list as done. Any other kind downloads a URL into a
 * file in 1024-byte chunks, logs success or failure through ImagePreloader.LOG and closes both
 * streams in every case. The download blocks while it reads, and Android rejects network access on
 * the main thread, so that branch must run off it.
 */
package ads.internal;

import adapters.InitEngineAdapter;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;

import ioutil.IoUtils;

import fancy.lib.main.ui.activity.InitEngineActivity;

import fancyclean.security.battery.phonemaster.R;

import app.notification.model.NotificationAction;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import preview.ImagePreloader;

public final class ImagePreloadRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ImagePreloadRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                W1.b((W1) target, (AdMetaInfo) argument);
                return;
            case 1:
                InitEngineActivity initEngineActivity = (InitEngineActivity) target;
                NotificationAction notificationAction = (NotificationAction) argument;
                int unusedIntValue = InitEngineActivity.unusedIntValue;
                // The action is relabelled with the "done" string and disabled. Only the adapter's
                // last position is refreshed afterwards, so the caller must pass the
                // NotificationAction backing that last row.
                notificationAction.text = initEngineActivity.getString(R.string.done);
                notificationAction.enabled = false;
                InitEngineAdapter adapter = initEngineActivity.adapter;
                // getItemCount() - 1 is the last position; for example, with 5 items, row 4 is
                // redrawn.
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                return;
            default:
                String url = (String) target;
                File file = (File) argument;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                // Downloads the image at the URL into the given file
                try {
                    // FirebasePerfUrlConnection.openStream opens the URL the way URL.openStream
                    // does, while letting Firebase Performance record the request.
                    inputStream = FirebasePerfUrlConnection.openStream(new URL(url));
                    DataInputStream dataInputStream = new DataInputStream(inputStream);
                    byte[] buffer = new byte[1024];
                    // The output file is opened only after the connection has succeeded, so a URL
                    // that cannot be opened neither creates nor truncates the file.
                    outputStream = new FileOutputStream(file);
                    while (true) {
                        // read returns -1 at end of stream. It returns 0 only for an empty buffer,
                        // so with this 1024-byte buffer the loop ends only at end of stream.
                        int read = dataInputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    ImagePreloader.LOG.debug("preloadImage successfully");
                } catch (SecurityException | IOException e) {
                    ImagePreloader.LOG.error(null, e);
                } finally {
                    // Either stream can still be null here; for example, outputStream is null when
                    // opening the URL threw.
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(outputStream);
                }
                return;
        }
    }
}
