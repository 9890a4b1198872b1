/*
 * Runs after a feature tile's press has played out. It clears the grid view's animating flag and
 * then, if a listener is set, reads the tapped view's FeatureTag and opens its featureKey through
 * DeepLinkRouter using the activity of the listener's ToolsFragment. Nothing opens when the
 * fragment has no context or the tag carries no key.
 */
package featureui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.login.n_2;

import fancy.clean.ui.view.AdvancedBottomFeaturesGridView;

import app.launch.DeepLinkRouter;

import app.tasks3.ToolsFragment;

public final class BottomGridItemClickTask
  implements Runnable
{
  public final AdvancedBottomFeaturesGridView owner;
  public final View target;
  
  public BottomGridItemClickTask(AdvancedBottomFeaturesGridView owner, View target)
  {
    this.owner = owner;
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    AdvancedBottomFeaturesGridView gridView = this.owner;
    // Cleared first, so the flag is reset even when no listener is set.
    gridView.animating = false;
    if (gridView.listener != null)
    {
      AdvancedBottomFeaturesGridView.FeatureTag featureTag = (AdvancedBottomFeaturesGridView.FeatureTag)this.target.getTag();
      AdvancedBottomFeaturesGridView.BottomFeaturesListener listener = gridView.listener;
      String featureKey = featureTag.featureKey;
      Fragment fragment = (ToolsFragment)((n_2)listener).a;
      if ((fragment.getContext() != null) && (featureKey != null)) {
        DeepLinkRouter.open(featureKey, fragment.getActivity(), null);
      }
    }
  }
}
