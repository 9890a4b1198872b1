/*
 * Positive button of the compress confirmation dialog. It collects the ids of the photos selected
 * in the host activity, hands them over through DataHolder, starts the compressing screen with the
 * preview's quality, and then ends the selection. The analytics event is sent whenever the
 * dialog's parent preview fragment is still attached.
 */
package jalrivia.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import fancy.lib.photocompress.ui.activity.PhotoCompressSelectActivity;
import fancy.lib.photocompress.ui.activity.PhotoCompressingActivity;

import holder.DataHolder;

import model.MediaItem;

import analytics.AnalyticsTracker;

public final class CompressConfirmListener implements DialogInterface.OnClickListener {


   public final JalriViaPreviewFragment.ConfirmCompressDialog dialogFragment;


    public CompressConfirmListener(JalriViaPreviewFragment.ConfirmCompressDialog dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is a child of the preview fragment; if that parent is gone, nothing is
            // done, not even the analytics event.
            JalriViaPreviewFragment compressPreviewFragment = (JalriViaPreviewFragment) dialogFragment.getParentFragment();
            if (compressPreviewFragment == null) {
                return;
            }

            FragmentActivity activity = compressPreviewFragment.getActivity();
            // With any other host activity the hand-off is skipped and only the event is logged.
            if (activity instanceof PhotoCompressSelectActivity) {
                PhotoCompressSelectActivity selectActivity = (PhotoCompressSelectActivity) activity;
                int quality = compressPreviewFragment.quality;
                int count = selectActivity.selectedPhotos.size();

                // The ids are copied in the same order as the activity's selected list.
                long[] selectIds = new long[count];
                for (int i = 0; i < count; i++) {
                    MediaItem item = (MediaItem) selectActivity.selectedPhotos.get(i);
                    selectIds[i] = item.id;
                }
                int compressTotal = PhotoCompressingActivity.STATE;
                Intent intent = new Intent(selectActivity, PhotoCompressingActivity.class);
                intent.putExtra("CompressQuality", quality);
                // This is the same key the preview fragment reads its image list from; here it is
                // overwritten with the id array before the compressing screen starts.
                DataHolder.getInstance().put(selectIds, "photo_compress://images");
                selectActivity.startActivity(intent);
                // The selection is ended only after the compressing screen has been started.
                selectActivity.finishSelection();
            }
            AnalyticsTracker.getInstance().sendEvent("click_compress_selected_photo", null);
        }
}
