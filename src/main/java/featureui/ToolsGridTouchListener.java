/*
 * Gives press feedback only: ACTION_DOWN enlarges the touched view, and ACTION_UP or ACTION_CANCEL
 * animates it back. Unlike the grid listeners it performs no click, and returning false lets the
 * view's own click handling run.
 */
package featureui;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import fancyclean.security.battery.phonemaster.R;

public final class ToolsGridTouchListener
  implements View.OnTouchListener
{
  @Override
  public final boolean onTouch(View touched, MotionEvent event)
  {
    int action = event.getAction();
    if (action == 0) {
      touched.startAnimation(AnimationUtils.loadAnimation(touched.getContext(), R.anim.resize_feature_bigger));
    } else if ((action == 1) || (action == 3)) {
      touched.startAnimation(AnimationUtils.loadAnimation(touched.getContext(), R.anim.resize_feature_back_from_bigger));
    }
    return false;
  }
}
