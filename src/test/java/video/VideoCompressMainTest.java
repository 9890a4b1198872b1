/*
 * Tests the video compress flow end to end in Robolectric, backed by a content provider that
 * answers every media store query with the planted files. openWithVideos writes the files, fills
 * the shared static path list that the provider reads, opens the main screen through the deep link
 * router, and waits for its list. The first test selects one video, opens the preview, confirms
 * the compress dialog and checks the compressed file replaces the original. The second test checks
 * that a second selection is refused until a reward time is stored in preferences.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.database.Cursor;
import android.content.DialogInterface;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.launch.DeepLinkRouter;
import fancy.clean.MainApplication;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancyclean.security.battery.phonemaster.R;
import listing.FileItem;
import listing.ListEntry;
import taskmanager.BackgroundTaskManager;

/**
 * The Tools tab's video compress route lists a planted video; choosing it and Compress opens the preview with it,
 * whose confirm compresses it to a smaller file in place of the original.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VideoCompressMainTest {
    /** The media store, holding one video row. */
    public static final class VideoStore extends MediaStoreQueryOnly {
        /**
         * Shared by openWithVideos, which writes it, and query, which reads it; it is static
         * because the provider instance is built separately from the test.
         */
        static final ArrayList<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the uri, projection, selection and sort order, so every query gets the same
            // rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT});
            for (String path : paths) {
                // Each row has a fixed date, a 2000 ms duration and 1280x720; only the name, path
                // and real file length vary.
                cursor.addRow(new Object[]{new File(path).getName(), path, new File(path).length(), 1_700_000_000L, 2000L, 1280, 720});
            }
            return cursor;
        }
    }

    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    /** Plants the videos in the media store and opens the screen as the Tools tab does; returns it with its list laid out. */
    private VideoCompressMainActivity openWithVideos(String... names) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is static, so this clears paths left by an earlier test.
        VideoStore.paths.clear();
        for (String name : names) {
            File video = new File(host.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(video)) {
                // 2 MiB of zeros, which is 2,097,152 bytes, gives the compressor a size to shrink.
                out.write(new byte[2 * 1024 * 1024]);
            }
            VideoStore.paths.add(video.getPath());
        }
        // Registering under MediaStore.AUTHORITY routes the app's media queries to VideoStore.
        Robolectric.buildContentProvider(VideoStore.class).create(MediaStore.AUTHORITY);
        assertTrue(DeepLinkRouter.open("video_compress", host, null));
        // The router only starts the activity on the host, so the screen is built from the
        // captured intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        VideoCompressMainActivity activity = Robolectric.buildActivity(VideoCompressMainActivity.class, started).setup().get();
        // Loading does not finish within setup, so this waits up to 200 rounds of 10 ms plus a
        // looper idle, about 2 s, for the adapter to fill.
        for (int i = 0; i < 200 && activity.adapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.rv_videos);
        // Without an explicit measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return activity;
    }

    @Test
    public void plantedVideoIsListedAndOpensPreview() throws Exception {
        VideoCompressMainActivity activity = openWithVideos("clip.mp4");
        // One day header, then the video.
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("clip.mp4", activity.fileItems.get(0).name);
        // 1280 is the width the query returned, checked here as it lands in the item's position
        // field.
        assertEquals(1280, activity.fileItems.get(0).position);

        RecyclerView list = activity.findViewById(R.id.rv_videos);
        // Adapter position 1, because position 0 is the day header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, activity.selectedItems.size());
        activity.findViewById(R.id.btn_compress).performClick();

        // The intent goes through a parcel, as on a device.
        Parcel parcel = Parcel.obtain();
        // Writing and reading the intent checks that the serializable video list survives
        // parceling.
        shadowOf(activity).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent preview = Intent.CREATOR.createFromParcel(parcel);
        assertEquals(VideoCompressPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<?> videos = (ArrayList<?>) preview.getSerializableExtra("vlpa:video_list");
        assertEquals(VideoStore.paths.get(0), ((FileItem) videos.get(0)).path);

        // Compress at the preview's level, replacing the original (the confirm dialog's default).
        VideoCompressPreviewActivity previewActivity = Robolectric.buildActivity(VideoCompressPreviewActivity.class, preview).setup().get();
        // Lets posted setup work on the preview run before its button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        previewActivity.findViewById(R.id.btn_compress).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent compress = shadowOf(previewActivity).getNextStartedActivity();
        // The positive button keeps the dialog's default, so the started intent asks to replace
        // the original.
        assertTrue(compress.getBooleanExtra("vca:save_replaced", false));
        String path = VideoStore.paths.get(0);
        // The device's view of the file: 2 s, 1280x720.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        long before = new File(path).length();
        // Resets the static task manager before the compressing screen is built.
        BackgroundTaskManager.instance = null;
        VideoCompressingActivity compressing = Robolectric.buildActivity(VideoCompressingActivity.class, compress).setup().get();
        // Waits up to 300 rounds, each idling 300 ms of looper time, for a result row.
        for (int i = 0; i < 300 && compressing.adapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertEquals(1, compressing.adapter.getItemCount());
        ListEntry result = (ListEntry) compressing.compressionResults.get(path);
        assertTrue(result.expanded);
        // The result's startTime field is checked against the file's new length on disk.
        assertEquals(result.startTime, new File(path).length());
        // Smaller than the 2 MiB written before, in the same path.
        assertTrue(new File(path).length() < before);
    }

    @Test
    public void secondVideoNeedsProOrReward() throws Exception {
        // Both rows share one date, so the list is a header at position 0 and the videos at
        // positions 1 and 2.
        VideoCompressMainActivity activity = openWithVideos("a.mp4", "b.mp4");
        RecyclerView list = activity.findViewById(R.id.rv_videos);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Unpaid, no reward watched: the second video is not chosen; the rewarded-ad offer shows instead.
        assertEquals(1, activity.selectedItems.size());
        assertTrue(activity.dialog.isShowing());

        activity.dialog.dismiss();
        // A reward time of now stands in for a watched reward, so the same click now adds the
        // second video.
        activity.getSharedPreferences("video_compress", 0).edit().putLong("last_reward_multi_select_time", System.currentTimeMillis()).apply();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, activity.selectedItems.size());
    }
}
