/*
 * Click handler chosen by kind. Kind 0 closes the junk-message activity. Any other kind logs a
 * slide click and posts a BackgroundTaskRunnable of kind 0 for the home fragment.
 */
package b10;

import android.view.View;

import analytics.AnalyticsTracker;

import app.tasks3.BackgroundTaskRunnable;
import app.tasks3.HomeFragment;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;

public final class DispatchClickListener implements View.OnClickListener {
  // Selects which action this instance performs.
  public final int kind;

  public final Object target;

  public DispatchClickListener(Object target, int what) {
    this.kind = what;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((WhatsAppCleanerJunkMessageActivity) target).finish();
        return;

      default:
        HomeFragment homeFragment = (HomeFragment) target;
        AnalyticsTracker.getInstance().sendEvent("click_slide_in_main", null);
        // Posting queues the task on the scroll view's message queue, so it runs after this click
        // handler returns rather than inside it.
        homeFragment.scrollView.post(new BackgroundTaskRunnable(homeFragment, 0));
        return;
    }
  }
}
