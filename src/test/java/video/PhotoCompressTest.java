/*
 * Runs photo compression end to end on real JPEG files. openGallery writes two 200x150 photos and
 * registers PhotoStore under the media store authority. It then opens the select screen through
 * the "photo_compress" deep link and waits for both photos to load. The first test narrows to the
 * Download album, selects its photo, sets quality 20 on the preview, confirms and runs the
 * compressing screen. It then checks that only that file shrank. The second test taps a grid
 * photo, then swipes, selects and opens details in the viewer. Native graphics mode gives real
 * bitmap encoding, and waitFor polls the asynchronous loads.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.launch.DeepLinkRouter;
import app.photo.PhotoViewFragment;
import fancy.clean.MainApplication;
import fancy.lib.photocompress.ui.activity.PhotoCompressSelectActivity;
import fancy.lib.photocompress.ui.activity.PhotoCompressingActivity;
import fancyclean.security.battery.phonemaster.R;
import jalrivia.ui.JalriViaGalleryFragment;
import jalrivia.ui.JalriViaPreviewFragment;

/**
 * The Tools tab's photo compress route: pick an album, a photo in it, a lower quality on the preview's bar,
 * confirm; the photo is re-encoded smaller in place, the other album's photo stays as it was. A tapped photo opens
 * in the viewer, to swipe, select and show details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCompressTest {
    /** The media store, holding one photo in each of two albums. */
    public static final class PhotoStore extends MediaStoreQueryOnly {
        /**
         * Filled by openGallery before the provider is created. Index i is returned with id i + 1
         * and bucket buckets[i].
         */
        static final String[] paths = new String[2];
        /**
         * Any projected column not matched in the switch below gets this bucket name, so every
         * bucket column reads "Camera" or "Download".
         */
        static final String[] buckets = {"Camera", "Download"};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has exactly the requested columns, in the requested order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The last segment tells an item URI from a collection URI.
            String last = uri.getLastPathSegment();
            for (int i = 0; i < paths.length; i++) {
                // A numeric last segment selects one row by id; for example, a URI ending in "2"
                // returns only the Download photo. Any other URI returns both rows.
                if (last.matches("\\d+") && Long.parseLong(last) != i + 1) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.Images.Media._ID: row[c] = i + 1L; break;
                        case MediaStore.Images.Media.DATA: row[c] = paths[i]; break;
                        case MediaStore.Images.Media.MIME_TYPE: row[c] = "image/jpeg"; break;
                        // The size is read from the file at query time, so after compression it
                        // reports the new length.
                        case MediaStore.Images.Media.SIZE: row[c] = new File(paths[i]).length(); break;
                        case MediaStore.Images.Media.WIDTH: row[c] = 200; break;
                        case MediaStore.Images.Media.HEIGHT: row[c] = 150; break;
                        // Photo 0 is dated 1 ms later than photo 1.
                        case MediaStore.Images.Media.DATE_TAKEN: row[c] = 1_700_000_000_000L - i; break;
                        default: row[c] = buckets[i];
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    /**
     * Waits up to 500 × 10 ms (about 5 s), running posted main-thread work between checks, and
     * fails the test if the condition is still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so the lookups by
     * adapter position need this 480x800 layout.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Plants the photos and opens the gallery as the Tools tab does, with its photos loaded. */
    private JalriViaGalleryFragment openGallery() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The fixed seed keeps the random red channel the same each run, and the green and blue
        // gradients vary with x and y.
        Random random = new Random(1);
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 150; y++) {
                for (int x = 0; x < 200; x++) {
                    bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), (x * 2) % 256, (y * 3) % 256));
                }
            }
            // Written at JPEG quality 100 into the host's files directory; the paths are stored
            // before the provider can be queried.
            File photo = new File(host.getFilesDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            PhotoStore.paths[i] = photo.getPath();
        }
        // Registered after both paths are set, because query reads them.
        Robolectric.buildContentProvider(PhotoStore.class).create(MediaStore.AUTHORITY);

        assertTrue(DeepLinkRouter.open("photo_compress", host, null));
        Intent started = shadowOf(host).getNextStartedActivity();
        PhotoCompressSelectActivity select = Robolectric.buildActivity(PhotoCompressSelectActivity.class, started).setup().get();
        // The gallery fragment is found by the tag the select screen adds it under.
        JalriViaGalleryFragment gallery = (JalriViaGalleryFragment) select.getSupportFragmentManager().findFragmentByTag("JalriViaGalleryFragment");
        waitFor(() -> gallery.adapter.photos.size() == 2);
        return gallery;
    }

    @Test
    public void pickedAlbumPhotoIsCompressedSmallerAtTheChosenQuality() throws Exception {
        JalriViaGalleryFragment gallery = openGallery();
        PhotoCompressSelectActivity select = (PhotoCompressSelectActivity) gallery.requireActivity();
        // The original sizes are kept to check afterwards that only the picked photo changed.
        long[] before = {new File(PhotoStore.paths[0]).length(), new File(PhotoStore.paths[1]).length()};
        // The entry clears the Tools tab's red dot.
        assertTrue(select.getSharedPreferences("photo_compressor", 0).getLong("last_enter_photo_compress_time", 0L) > 0L);

        // The title opens the album sheet: all photos, then Camera, then Download.
        ((View) gallery.titleText.getParent()).performClick();
        // Runs the sheet's pending fragment work so its dialog exists before its album list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) gallery.getChildFragmentManager().findFragmentByTag("AlbumDialogFragment");
        RecyclerView albums = sheet.getDialog().findViewById(R.id.rv_albums);
        layOut(albums);
        // Position 2 is Download, so the gallery is left with only paths[1].
        albums.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download", gallery.titleText.getText().toString());
        assertEquals(PhotoStore.paths[1], ((model.MediaItem) gallery.adapter.photos.get(0)).path);
        assertEquals(1, gallery.adapter.photos.size());

        // Its photo (after the day header) is chosen; Next opens the preview.
        RecyclerView grid = gallery.getView().findViewById(R.id.rv_images);
        layOut(grid);
        // The checkbox is clicked rather than the row, because tapping the row opens the viewer,
        // as the second test shows.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select).performClick();
        gallery.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JalriViaPreviewFragment preview = (JalriViaPreviewFragment) select.getSupportFragmentManager().findFragmentByTag("JalriViaPreviewFragment");
        // On open the first photo is shown: its title count and original size.
        layOut(preview.getView().findViewById(R.id.rv_gallery));
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> title = new ArrayList<>();
        // One selected photo gives the title "Preview 1/1".
        preview.titleBar.findViewsWithText(title, "Preview 1/1", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        assertTrue(preview.beforeSizeText.getText().length() > 0);

        // The quality bar let go at 20.
        preview.qualitySeekBar.setProgress(19);
        // setProgress alone does not call onStopTrackingTouch, so the listener is invoked
        // directly. Progress 19 becomes quality 20, that is, progress + 1.
        shadowOf(preview.qualitySeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(preview.qualitySeekBar);
        assertEquals(20, preview.quality);

        preview.getView().findViewById(R.id.btn_compress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Compress first asks for confirmation in this child dialog; its positive button starts
        // compression.
        DialogFragment confirm = (DialogFragment) preview.getChildFragmentManager().findFragmentByTag("ConfirmCompressDialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The select activity, not the preview fragment, starts the compressing screen, and the
        // chosen quality travels as CompressQuality.
        Intent compress = shadowOf(select).getNextStartedActivity();
        assertEquals(20, compress.getIntExtra("CompressQuality", 0));
        PhotoCompressingActivity compressing = Robolectric.buildActivity(PhotoCompressingActivity.class, compress).setup().get();
        // Compression runs asynchronously, so the test waits for the finished flag before reading
        // the count and the file sizes.
        waitFor(() -> compressing.isCompressFinished);
        assertEquals(1, compressing.compressedCount);
        // The Download photo was re-encoded in place at quality 20 and is now smaller, while the
        // Camera photo's size is unchanged.
        assertTrue(new File(PhotoStore.paths[1]).length() < before[1]);
        assertEquals(before[0], new File(PhotoStore.paths[0]).length());
    }

    @Test
    public void tappedPhotoOpensInViewerToSwipeSelectAndDetail() throws Exception {
        JalriViaGalleryFragment gallery = openGallery();
        RecyclerView grid = gallery.getView().findViewById(R.id.rv_images);
        layOut(grid);
        // Tapping the row itself, not its checkbox, opens the viewer. Its pager holds both photos,
        // because the gallery still shows all albums.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoViewFragment viewer = (PhotoViewFragment) gallery.getChildFragmentManager().findFragmentByTag("PhotoViewFragment");
        assertEquals(2, viewer.pager.getAdapter().getItemCount());

        // Swipe to the second photo, select it, then its details.
        viewer.pager.setCurrentItem(1, false);
        ArrayList<View> found = new ArrayList<>();
        // The title shows the current page out of the total, so after the swipe it reads "2/2".
        viewer.titleBar.findViewsWithText(found, "2/2", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // Selecting in the viewer updates the gallery adapter's selection, which enables the
        // gallery's Next button.
        viewer.getView().findViewById(R.id.v_select).performClick();
        assertEquals(PhotoStore.paths[1], gallery.adapter.getSelectedPhotos().get(0).path);
        assertEquals(1, gallery.adapter.getSelectedPhotos().size());
        assertTrue(gallery.nextButton.isEnabled());

        found.clear();
        // The details button is found by its content description, the detail_info string, rather
        // than by its text.
        viewer.titleBar.findViewsWithText(found, viewer.getString(R.string.detail_info), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertEquals(View.VISIBLE, viewer.detailView.getVisibility());
        // The details text includes the photo's file path, here paths[1].
        assertTrue(((TextView) viewer.detailView).getText().toString().contains(PhotoStore.paths[1]));
    }
}
