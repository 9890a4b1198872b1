/*
 * Runs one video through the background task manager and checks the result fields, the compressed
 * file and the progress. The test writes 2 MiB of seeded random bytes as the source clip and
 * compresses it synchronously with a callback that records progress. It expects a smaller saved
 * copy whose byte count equals the entry's startTime, and expects the source to remain at its
 * original size.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import listing.FileItem;
import listing.ListEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taskmanager.BackgroundTaskManager;

@RunWith(RobolectricTestRunner.class)
public class VideoCompressTest {
    @Before
    public void resetSingleton() {
        // Clearing the singleton makes the manager bind to this test's application.
        BackgroundTaskManager.instance = null;
    }

    @Test
    public void plantedVideoIsCompressedToASmallerFile() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // 2 × 1024 × 1024 = 2,097,152 bytes of seeded random data, the same on every run.
        byte[] data = new byte[2 * 1024 * 1024];
        new Random(7).nextBytes(data);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(data);
        }
        // 1280x720, 2 s long.
        FileItem item = new FileItem("clip.mp4", video.getPath(), video.length(), 0L, 2000L, 1280, 720);
        BackgroundTaskManager manager = BackgroundTaskManager.getInstance(RuntimeEnvironment.getApplication());
        // A one-slot array lets the anonymous callback store the last percent it received.
        int[] lastProgress = {-1};
        ListEntry entry = manager.compressOne(item, 2, false, new BackgroundTaskManager.Callback() {
            public void onVideoStarted(FileItem i) {
            }

            public void onProgress(FileItem i, int percent) {
                lastProgress[0] = percent;
            }

            public void onVideoResult(ListEntry e) {
            }

            public void onAllDone(java.util.List<FileItem> videos) {
            }
        });
        assertTrue(entry.expanded);
        // startIndex is expected to carry the source width, 1280.
        assertEquals(1280, entry.startIndex);
        assertTrue(entry.startTime > 0 && entry.startTime < item.size);
        File saved = new File(manager.compressedDir(), "clip.mp4");
        // The entry's startTime holds the compressed file's byte count, which must match the saved
        // file's length.
        assertEquals(entry.startTime, saved.length());
        // A final value of 100 shows progress was reported through to completion.
        assertEquals(100, lastProgress[0]);
        // The source clip must keep its original 2,097,152 bytes; compression writes a separate
        // file.
        assertEquals(data.length, video.length());
    }
}
