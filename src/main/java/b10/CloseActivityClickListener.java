/*
 * Closes the image viewer activity passed in at construction by calling finish on it when the view
 * is clicked.
 */
package b10;

import android.view.View;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
  public final WhatsAppCleanerImageViewActivity activity;

  public CloseActivityClickListener(WhatsAppCleanerImageViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
