/*
 * Does the same press handling for FeaturesGridView. ACTION_DOWN (0) plays the enlarge animation,
 * while ACTION_UP (1) or ACTION_CANCEL (3) plays the return, and only ACTION_UP clicks the grid.
 * Other actions, such as moves, are ignored, and the event is never consumed.
 */
package featureui;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import fancy.clean.ui.view.FeaturesGridView;

import fancyclean.security.battery.phonemaster.R;

public final class FeaturesGridTouchListener
  implements View.OnTouchListener
{
  public final FeaturesGridView gridView;
  
  public FeaturesGridTouchListener(FeaturesGridView gridView)
  {
    this.gridView = gridView;
  }
  
  @Override
  public final boolean onTouch(View touched, MotionEvent event)
  {
    FeaturesGridView featuresGridView = this.gridView;
    int action = event.getAction();
    if (action == 0) {
      touched.startAnimation(AnimationUtils.loadAnimation(touched.getContext(), R.anim.resize_feature_bigger));
    } else if ((action == 1) || (action == 3)) {
      touched.startAnimation(AnimationUtils.loadAnimation(touched.getContext(), R.anim.resize_feature_back_from_bigger));
      if (action == 1) {
        featuresGridView.performClick();
      }
    }
    return false;
  }
}
