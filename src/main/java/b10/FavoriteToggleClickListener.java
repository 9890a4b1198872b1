/*
 * Toggles whether the image currently shown is in its group's selected set: it removes the image
 * if present and adds it otherwise. It then asks the activity to refresh its selection display.
 */
package b10;

import android.view.View;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class FavoriteToggleClickListener implements View.OnClickListener {
  public final WhatsAppCleanerImageViewActivity activity;

  public FavoriteToggleClickListener(WhatsAppCleanerImageViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    WhatsAppCleanerImageViewActivity whatsAppCleanerImageViewActivity = activity;
    if (whatsAppCleanerImageViewActivity.fileGroup.selectedFiles.contains(whatsAppCleanerImageViewActivity.currentFile)) {
      activity.fileGroup.selectedFiles.remove(activity.currentFile);
    } else {
      whatsAppCleanerImageViewActivity.fileGroup.selectedFiles.add(whatsAppCleanerImageViewActivity.currentFile);
    }
    // Called after either branch, so the displayed state follows the set's new contents.
    activity.updateSelectState();
  }
}
