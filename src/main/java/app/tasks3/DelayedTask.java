/*
 * Runs one of four deferred actions, chosen by alpha, on a target whose type must match that
 * action. With 0 it logs the optimize area's height in dp, with 1 it invalidates the target, with
 * 2 it starts the antivirus result animation, and with any other value it runs a TaskRunner.
 */
package app.tasks3;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.antivirus.listener.MainScaleAnimatorListener;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

import fancyclean.security.battery.phonemaster.R;

import task.TaskRunner;

import logging.Logger;

public final class DelayedTask implements Runnable {
  public final Object target;
  public final int alpha;

  public DelayedTask(Object target, int alpha) {
    this.alpha = alpha;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (alpha) {
      case 0x0000_0000:
        ViewGroup viewGroup;
        final HomeFragment homeFragment = (HomeFragment) target;
        final Logger log = HomeFragment.log;
        // Skipped when the fragment has no activity or the activity is finishing, so the view is
        // never looked up after the host is gone.
        if (homeFragment.getActivity() != null && !homeFragment.getActivity().isFinishing()) {
          final View view = homeFragment.getView();
          if (view != null) {
            viewGroup = (ViewGroup) view.findViewById(R.id.rl_optimize);
          } else {
            viewGroup = null;
          }
          if (viewGroup != null) {
            // Converts pixels to dp with the system density; for example, 480 px at density 3.0
            // gives 160.0.
            final float heightDp = viewGroup.getHeight() / Resources.getSystem().getDisplayMetrics().density;
            log.info("Optimize area height: " + heightDp);
          }
        }
        break;
      case 0x0000_0001:
        ((io.bidmachine.media3.ui.d_2) target).invalidate();
        return;
      case 0x0000_0002:
        final AntivirusMainActivity activity = (AntivirusMainActivity) target;
        final Logger log2 = AntivirusMainActivity.LOG;
        // The animator runs from 0 to 1 over 700 ms with ease-in-out; MainScaleAnimatorListener
        // receives each frame and ScanAnimatorListener receives start and end.
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat.addUpdateListener(new MainScaleAnimatorListener(activity));
        // Icon and message become visible before the scale animation starts.
        activity.okIcon.setVisibility(View.VISIBLE);
        activity.resultMessageText.setVisibility(View.VISIBLE);
        ofFloat.setDuration(700L);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.addListener(new AntivirusMainActivity.ScanAnimatorListener(activity));
        ofFloat.start();
        break;
      default:
        // Reached for every alpha other than 0, 1 or 2.
        TaskRunner runner = (TaskRunner) target;
        runner.runTask();
    }
  }
}
