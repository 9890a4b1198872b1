/*
 * Listener for the features grid that holds the home fragment and a timestamp that starts at zero.
 */
package app.tasks3;

import fancy.clean.ui.view.FeaturesGridView;

public final class FeaturesGridListener implements FeaturesGridView.Listener {
  public final HomeFragment fragment;
  public long timestamp;

  public FeaturesGridListener(HomeFragment fragment) {
    this.fragment = fragment;
    timestamp = 0;
  }
}
