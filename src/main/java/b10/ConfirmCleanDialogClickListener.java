/*
 * Dialog button handler shared by two owners, chosen by kind. Kind 0 serves the clean-confirmation
 * dialog: it finds the hosting junk-message activity, asks its presenter to clean the selected
 * items of the adapter for the current mode, and logs which mode was confirmed. Any other kind
 * passes the target, dialog and button index to t3_2.e.
 */
package b10;

import android.content.DialogInterface;

import analytics.AnalyticsTracker;

import com.applovin.impl.t3_2;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity.ConfirmCleanFilesDialogFragment;

import mvp.PresenterDelegate;

import presenter.CleanPresenter;

public final class ConfirmCleanDialogClickListener implements DialogInterface.OnClickListener {
  // Selects which action this instance performs.
  public final int kind;

  /**
   * Cast according to kind in onClick, so a target whose type does not match its kind fails there
   * with a ClassCastException.
   */
  public final Object target;

  public ConfirmCleanDialogClickListener(Object target, int what) {
    this.kind = what;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (kind) {
      case 0:
        ConfirmCleanFilesDialogFragment confirmCleanFilesDialogFragment = (ConfirmCleanFilesDialogFragment) target;
        WhatsAppCleanerJunkMessageActivity whatsAppCleanerJunkMessageActivity = (WhatsAppCleanerJunkMessageActivity) confirmCleanFilesDialogFragment.getActivity();
        // getActivity returns null once the fragment is detached; in that case nothing is cleaned
        // and no event is sent.
        if (whatsAppCleanerJunkMessageActivity != null) {
          PresenterDelegate<CleanPresenter> groupProvider = whatsAppCleanerJunkMessageActivity.presenterDelegate;
          if (whatsAppCleanerJunkMessageActivity.imageOrVideoMode) {
            // The adapter's mediaType is passed alongside its selected items, and the event
            // parameter records the image-or-video branch.
            groupProvider.getPresenter().cleanJunk(whatsAppCleanerJunkMessageActivity.imageAdapter.mediaType, whatsAppCleanerJunkMessageActivity.imageAdapter.getSelectedItems());
            AnalyticsTracker.getInstance().sendEvent("confirm_clean_whatsapp_messages", AnalyticsTracker.Params.of("imageOrVideo"));
            return;
          } else {
            groupProvider.getPresenter().cleanJunk(whatsAppCleanerJunkMessageActivity.fileAdapter.mediaType, whatsAppCleanerJunkMessageActivity.fileAdapter.getSelectedItems());
            AnalyticsTracker.getInstance().sendEvent("confirm_clean_whatsapp_messages", AnalyticsTracker.Params.of("files"));
            return;
          }
        }
        return;

      default:
        t3_2 adView = (t3_2) target;
        t3_2.e(adView, dialogInterface, i);
        return;
    }
  }
}
