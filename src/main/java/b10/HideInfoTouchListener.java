/*
 * Any touch on the view it is attached to calls hideDetailInfo. Returning true consumes the event,
 * so it is not passed to views underneath.
 */
package b10;

import android.view.MotionEvent;
import android.view.View;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class HideInfoTouchListener implements View.OnTouchListener {
  public final WhatsAppCleanerImageViewActivity activity;

  public HideInfoTouchListener(WhatsAppCleanerImageViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    activity.hideDetailInfo();
    return true;
  }
}
