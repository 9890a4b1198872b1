/*
 * Checks that an image marked in the full-screen viewer comes back as checked in the grid. Media
 * type 1 puts the file screen into image-or-video mode, with two images shown newest first, and a
 * tap opens one in the viewer. The viewer's selection reaches the grid only after the grid
 * activity is paused and resumed. The viewer's details panel is also opened and dismissed.
 */
package cleaners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppImageViewTest {
    /**
     * Writes a zero-filled image of the given size and modification time into the images folder.
     * The distinct sizes tell the two files apart in selectedSize.
     */
    private static File image(String name, int bytes, long modified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void imageMarkedInViewerIsCheckedInGrid() throws Exception {
        long now = System.currentTimeMillis();
        // IMG-1 is 3000 bytes and a minute older, and IMG-2 is 1000 bytes and newest. So grid
        // position 0 and viewer page "1 / 2" are IMG-2.
        image("IMG-1.jpg", 3000, now - 60_000);
        image("IMG-2.jpg", 1000, now);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhatsAppCleanerJunkMessageActivity.class)
                .putExtra(WhatsAppCleanerJunkMessageActivity.EXTRA_MEDIA_TYPE, 1);
        // The controller is kept, not just the activity, so the grid can be paused and resumed
        // later.
        ActivityController<WhatsAppCleanerJunkMessageActivity> grid =
                Robolectric.buildActivity(WhatsAppCleanerJunkMessageActivity.class, intent).setup().visible();
        WhatsAppCleanerJunkMessageActivity list = grid.get();
        assertTrue(list.imageOrVideoMode);
        assertEquals(2, list.imageAdapter.getItemCount());
        assertFalse(list.cleanButton.isEnabled());

        // A tap on the newest image opens it in the viewer.
        ((WhatsAppCleanerJunkMessageActivity.ImageGridAdapter.ViewHolder) list.recyclerView
                .findViewHolderForAdapterPosition(0)).image.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WhatsAppCleanerImageViewActivity viewer =
                Robolectric.buildActivity(WhatsAppCleanerImageViewActivity.class, opened).setup().visible().get();
        assertEquals("1 / 2", viewer.titleBar.getTitle().toString());
        assertEquals("IMG-2.jpg", viewer.currentFile.name);

        // Paging to the older image, then starring it, marks it in the list's own group.
        ((ViewPager) viewer.findViewById(R.id.vp_images)).setCurrentItem(1, false);
        // Without smooth scrolling, the page and the title change at once.
        assertEquals("2 / 2", viewer.titleBar.getTitle().toString());
        viewer.selectView.performClick();
        assertTrue(viewer.selectView.isSelected());

        // The details panel lists name, path, size and time; a touch hides it.
        viewer.titleBar.getButtonItems().get(0).getListener().onButtonClick(null);
        ListView infos = viewer.detailInfoView.findViewById(R.id.lv_infos);
        assertEquals(4, infos.getAdapter().getCount());
        // A down event at 1,1 with zero times is enough for the panel's touch handling, which is
        // expected to remove the panel and clear the field.
        viewer.detailInfoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNull(viewer.detailInfoView);

        // Pausing and resuming the grid brings in the viewer's selection: selectedSize becomes
        // 3000, IMG-1's size, and clean is enabled.
        grid.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, list.selectedSize);
        assertTrue(list.cleanButton.isEnabled());
    }
}
