/*
 * Gives the touched tile a grow animation on press and a shrink-back on release or cancel. Only a
 * release calls performClick, and it is called on the whole grid view, not on the touched child.
 * Returning false leaves the event to the view's other handlers.
 */
package featureui;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import fancy.clean.ui.view.AdvancedBottomFeaturesGridView;

import fancyclean.security.battery.phonemaster.R;

public final class BottomGridTouchListener
  implements View.OnTouchListener
{
  public final AdvancedBottomFeaturesGridView view;
  
  public BottomGridTouchListener(AdvancedBottomFeaturesGridView gridView)
  {
    this.view = gridView;
  }
  
  @Override
  public final boolean onTouch(View touched, MotionEvent event)
  {
    AdvancedBottomFeaturesGridView gridView = this.view;
    int action = event.getAction();
    // Action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. A cancel restores the
    // size without clicking.
    if (action == 0) {
      touched.startAnimation(AnimationUtils.loadAnimation(touched.getContext(), R.anim.resize_feature_bigger));
    } else if ((action == 1) || (action == 3)) {
      touched.startAnimation(AnimationUtils.loadAnimation(touched.getContext(), R.anim.resize_feature_back_from_bigger));
      if (action == 1) {
        gridView.performClick();
      }
    }
    return false;
  }
}
