/*
 * Handles the clean button on the junk-message screen. It counts the selected items in the adapter
 * for the current mode and reads the selected size from the activity. It passes both to a new
 * confirmation dialog as arguments, shows the dialog, and logs a click event.
 */
package b10;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsTracker;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity.ConfirmCleanFilesDialogFragment;

public final class CleanMessagesClickListener implements View.OnClickListener {
  public final WhatsAppCleanerJunkMessageActivity activity;

  public CleanMessagesClickListener(WhatsAppCleanerJunkMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int i;
    WhatsAppCleanerJunkMessageActivity whatsAppCleanerJunkMessageActivity = activity;
    // The count comes from whichever adapter the current mode uses, but the size is read from
    // selectedSize in both modes.
    if (activity.imageOrVideoMode) {
      i = whatsAppCleanerJunkMessageActivity.imageAdapter.getSelectedItems().size();
    } else {
      i = whatsAppCleanerJunkMessageActivity.fileAdapter.getSelectedItems().size();
    }
    long j = whatsAppCleanerJunkMessageActivity.selectedSize;
    ConfirmCleanFilesDialogFragment confirmCleanFilesDialogFragment = new ConfirmCleanFilesDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("count", i);
    bundle.putLong("size", j);
    confirmCleanFilesDialogFragment.setArguments(bundle);
    // The dialog is shown under a tag equal to its class name. The analytics event is sent after
    // showing, for any selection count including zero.
    confirmCleanFilesDialogFragment.showSafely(activity, "ConfirmCleanFilesDialogFragment");
    AnalyticsTracker.getInstance().sendEvent("click_clean_in_whatsapp_messages", null);
  }
}
