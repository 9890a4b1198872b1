/*
 * Process-wide singleton that drives a batch of video compressions. compress copies the list, and
 * one task on the single-thread executor walks it, calling compressOne per video and reporting
 * start, progress, result and completion through Callback on that worker thread. cancel sets a
 * flag that both the loop and the compressor's isCancelled poll, and empties pendingVideos, which
 * holds the videos not yet started. The temp-path preference set is read, changed and written
 * under the instance lock, so concurrent add and remove calls do not lose entries.
 */
package taskmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import compressor.VideoCodec;
import compressor.VideoCompressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listing.FileItem;
import listing.ListEntry;
import logging.Logger;

/**
 * Runs video compression one video at a time on its own thread. Each video is compressed into a
 * temp file (listed in the "temp_path_set" preference until cleaned up), then either replaces the
 * original or is saved beside the app's other compressed videos; a result that is not smaller is
 * dropped and the original kept.
 */
public final class BackgroundTaskManager {
    public static final Logger LOG = Logger.forClass(BackgroundTaskManager.class);
    @SuppressLint({"StaticFieldLeak"})
    public static volatile BackgroundTaskManager instance;
    public final Context context;
    /**
     * One thread, so batches from successive compress calls run one after another, never in
     * parallel.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Synchronized because the worker removes items while other threads may clear or refill it.
     */
    public final List<FileItem> pendingVideos = Collections.synchronizedList(new ArrayList<>());
    /**
     * The batch of the latest compress call; the worker iterates a copy of it and passes it to
     * onAllDone.
     */
    public List<FileItem> queuedVideos = Collections.emptyList();
    public volatile boolean inForeground;
    public volatile boolean cancelled;

    public BackgroundTaskManager(Context context) {
        // Keeps the application context, so the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance. Only the first caller's context is used; later context arguments are ignored.
     */
    public static BackgroundTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BackgroundTaskManager.class) {
                if (instance == null) {
                    instance = new BackgroundTaskManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Takes effect between videos, and inside the running compression through isCancelled; the
     * loop still ends with onAllDone.
     */
    public final void cancel() {
        cancelled = true;
        pendingVideos.clear();
    }

    /** Queues the videos and compresses them in order, reporting to the callback from the worker thread. */
    public final void compress(List<FileItem> videos, int level, boolean saveReplaced, Callback callback) {
        // Reset so a cancel of an earlier batch does not stop this one.
        cancelled = false;
        queuedVideos = new ArrayList<>(videos);
        pendingVideos.clear();
        pendingVideos.addAll(videos);
        executor.submit(() -> {
            // Iterates a copy, so a later compress call replacing queuedVideos does not disturb
            // this loop.
            for (FileItem item : new ArrayList<>(queuedVideos)) {
                if (cancelled) {
                    break;
                }
                pendingVideos.remove(item);
                callback.onVideoStarted(item);
                // A failed video is still reported here, as an entry with zero size and the error
                // message as summary, because compressOne catches IOException and
                // RuntimeException.
                callback.onVideoResult(compressOne(item, level, saveReplaced, callback));
            }
            callback.onAllDone(queuedVideos);
        });
    }

    public final ListEntry compressOne(FileItem item, int level, boolean saveReplaced, Callback callback) {
        // The name is prefixed with the current time in milliseconds, e.g. clip.mp4 becomes
        // 1234_clip.mp4 under cache/video_compress. The path is recorded before compression
        // starts, so it is listed for as long as the file may exist.
        File temp = new File(new File(context.getCacheDir(), "video_compress"), System.currentTimeMillis() + "_" + item.name);
        addTempPath(temp.getPath());
        try {
            VideoCompressor.Result result = VideoCompressor.compress(item, temp, level, new VideoCodec.ProgressListener() {
                @Override
                public void onProgress(int percent) {
                    callback.onProgress(item, percent);
                }

                @Override
                public boolean isCancelled() {
                    return cancelled;
                }
            });
            // Only a non-empty result strictly smaller than the original is kept: with an original
            // of 10 MB, a 7 MB result is copied, while a 12 MB or 0-byte result is dropped and the
            // original stays. Either way the entry below reports the result's size.
            if (result.size > 0 && result.size < item.size) {
                // saveReplaced overwrites the original file in place; otherwise the copy goes
                // under compressedDir() with the original name.
                File target = saveReplaced ? new File(item.path) : new File(compressedDir(), item.name);
                copy(temp, target);
            }
            return ListEntry.create(item, result.width, result.height, result.size, null);
        } catch (IOException | RuntimeException e) {
            LOG.error("Failed to compress " + item.path, e);
            ListEntry entry = ListEntry.create(item, 0, 0, 0L, null);
            entry.expanded = false;
            entry.summary = e.getMessage();
            return entry;
        } finally {
            // The temp file is deleted whatever happened. Its path leaves the preference set only
            // when deletion succeeded, so a file that could not be deleted stays listed.
            if (temp.delete()) {
                removeTempPath(temp.getPath());
            }
        }
    }

    public final File compressedDir() {
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files dir is used then.
        File movies = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(movies == null ? context.getFilesDir() : movies, "Compressed");
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        // A missing folder that mkdirs cannot create raises an IOException, which compressOne
        // catches and reports.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            // Copies in 64 KB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private synchronized void addTempPath(String path) {
        SharedPreferences preferences = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        // Copied into a new HashSet because the set returned by getStringSet must not be modified.
        Set<String> paths = new HashSet<>(preferences.getStringSet("temp_path_set", Collections.emptySet()));
        paths.add(path);
        preferences.edit().putStringSet("temp_path_set", paths).apply();
    }

    private synchronized void removeTempPath(String path) {
        SharedPreferences preferences = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        Set<String> paths = new HashSet<>(preferences.getStringSet("temp_path_set", Collections.emptySet()));
        paths.remove(path);
        preferences.edit().putStringSet("temp_path_set", paths).apply();
    }

    public interface Callback {
        void onVideoStarted(FileItem item);

        void onProgress(FileItem item, int percent);

        void onVideoResult(ListEntry entry);

        void onAllDone(List<FileItem> videos);
    }
}
