/*
 * Checks the similar-photo flow with real PNGs under native graphics. Two photos with the same
 * brightness ramp, offset by a constant, are expected to form one group, while a mirrored ramp
 * stays out. Select-all marks one photo of the group, delete moves it to the recycle bin, and the
 * bin screen restores it; the main screen then offers junk cleaning. A second test backdates one
 * bin entry by SQL and runs the cleaning job.
 */
package cleaners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.recyclebin.RecycleBinDatabase;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.similarphoto.service.CleanPhotoRecycleBinJobIntentService;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photorecycle.RecycleBinPhotoManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPhotoTest {
    /** A 64x64 grey ramp, brightening to the right or to the left. */
    private static File photo(String name, boolean brighterRight, int offset) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            // Each column gets one grey level: offset + 3·x when rising, or offset + 3·(63 − x)
            // when falling. Offset 10 runs from 10 to 199 and offset 20 from 20 to 209, both
            // inside 0–255. a and b differ by 10 everywhere, and c is a's mirror.
            int grey = offset + 3 * (brighterRight ? x : 63 - x);
            for (int y = 0; y < 64; y++) {
                bitmap.setPixel(x, y, Color.rgb(grey, grey, grey));
            }
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding gives back the ramp's exact pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Unlike the waits in the other files, this one fails by itself. It runs up to 200 rounds of
     * 25 ms, about five seconds, idling the main looper each round, then asserts the condition.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void similarPhotoGoesToBinAndComesBack() throws Exception {
        RecycleBinDatabase.instance = null;
        File first = photo("a.png", true, 10);
        File second = photo("b.png", true, 20);
        photo("c.png", false, 10);

        SimilarPhotoMainActivity activity = Robolectric.buildActivity(SimilarPhotoMainActivity.class).setup().get();
        waitUntil(() -> !activity.photoAdapter.groups.isEmpty());
        assertEquals(1, activity.photoAdapter.groups.size());
        assertEquals(2, activity.photoAdapter.groups.get(0).photos.size());

        // Select all keeps the first of the group and marks the other.
        activity.findViewById(R.id.v_select_all).performClick();
        assertTrue(activity.selectAllCheckBox.isChecked());
        assertEquals(1, activity.photoAdapter.selectedCount);
        // Which photo is marked is read from the adapter rather than assumed, and only that file
        // should leave its place on disk.
        File binned = activity.photoAdapter.groups.get(0).selectedPhotos.iterator().next();
        activity.deleteButton.performClick();
        waitUntil(() -> activity.photoAdapter.groups.isEmpty());
        assertFalse(binned.exists());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        ((TitleBar) activity.findViewById(R.id.title_bar)).getButtonItems().get(0).getListener().onButtonClick(null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimilarPhotoRecycleBinActivity bin = Robolectric.buildActivity(SimilarPhotoRecycleBinActivity.class, opened).setup().get();
        assertEquals(1, bin.adapter.getCount());
        assertTrue(bin.adapter.getItem(0).startsWith(binned.getName() + " · 7"));
        bin.listView.setItemChecked(0, true);
        bin.findViewById(R.id.btn_restore).performClick();
        // All three checks together show the binned file went back to its own path beside the
        // photo that stayed.
        assertTrue(binned.exists());
        assertTrue(first.exists() && second.exists());
        assertEquals(0, bin.adapter.getCount());

        // With nothing left to clean here, junk clean is offered in this screen's place.
        activity.findViewById(R.id.btn_clean_junk).performClick();
        assertEquals(PrepareScanJunkActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiredBinPhotosLeaveTheDisk() throws Exception {
        // Clears the cached database so this test opens its own instead of reusing one left by
        // another test.
        RecycleBinDatabase.instance = null;
        RecycleBinPhotoManager manager = new RecycleBinPhotoManager(RuntimeEnvironment.getApplication());
        assertTrue(manager.recycle(photo("old.png", true, 10)));
        assertTrue(manager.recycle(photo("new.png", true, 20)));
        // Setting deleted_time to 0 on the old photo's row makes it the oldest possible entry. The
        // job is therefore expected to treat it as expired, while new.png's entry stays.
        manager.databaseWrapper.dbHelper.getWritableDatabase().execSQL(
                "UPDATE photo_recycle_bin SET deleted_time = 0 WHERE source_path LIKE '%old.png'");

        // The job runs in a fresh process, with no database open yet.
        RecycleBinDatabase.instance = null;
        // The job is run on the test thread by calling onHandleWork through reflection after
        // create(), with an empty Intent.
        CleanPhotoRecycleBinJobIntentService service = Robolectric.buildService(CleanPhotoRecycleBinJobIntentService.class).create().get();
        Method onHandleWork = CleanPhotoRecycleBinJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, new Intent());
        // One file left in the app's photo_recycle_bin folder means the expired photo's copy was
        // removed from disk and new.png's was kept.
        assertEquals(1, new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo_recycle_bin").list().length);
    }
}
