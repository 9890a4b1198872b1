/*
 * Checks that taps on the video surface toggle the player's bars by changing the window's system
 * UI flags. The clip path is passed in the "vpa:path" extra, and no file is written there.
 */
package click;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerControlsTest {
    @Test
    public void tapping_the_video_hides_then_shows_the_bars() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4").getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("vpa:path", path);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        activity.surfaceView.performClick();
        // 5894: full screen with the navigation bar hidden.
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
        // With the title bar set fully transparent, the next tap is expected to show the bars
        // again, giving flags 5888 instead of 5894.
        activity.titleBar.setAlpha(0f);
        activity.surfaceView.performClick();
        assertEquals(5888, activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
