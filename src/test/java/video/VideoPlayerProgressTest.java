/*
 * Checks that the video player starts playback, moves its seek bar and time label with it, and
 * freezes both when play/pause is pressed. Robolectric's media player is given a 5 s duration for
 * the file path, and the looper is advanced in simulated time.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;
import fancyclean.security.battery.phonemaster.R;

/** The player plays the video it is given, its progress bar and time follow, and play/pause stops them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerProgressTest {
    @Test
    public void playingVideoShowsProgressAndPauses() {
        Application app = RuntimeEnvironment.getApplication();
        String path = new File(app.getFilesDir(), "clip.mp4").getPath();
        // The device's decoder: a 5 s video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(path)), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("vpa:path", path);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // 2.5 s of looper time runs the playback and the progress updates posted on the main
        // thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        SeekBar progress = activity.findViewById(R.id.sb_progress);
        TextView time = activity.findViewById(R.id.tv_progress_duration);
        assertEquals(5000, progress.getMax());
        assertTrue(progress.getProgress() >= 2000);
        // At 2500 ms the label reads 00:02, so partial seconds are not rounded up.
        assertEquals("00:02/00:05", time.getText().toString());

        activity.findViewById(R.id.iv_play).performClick();
        assertFalse(activity.player.getPlayWhenReady());
        int paused = progress.getProgress();
        // Another second of looper time must leave the paused progress unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(paused, progress.getProgress());
    }
}
