/*
 * Listener for the side message view that keeps a reference to the home fragment.
 */
package app.tasks3;

import fancy.lib.main.ui.view.SideMessageView;

public final class SideMessageListener implements SideMessageView.Listener {
  public final HomeFragment fragment;

  public SideMessageListener(HomeFragment fragment) {
    this.fragment = fragment;
  }
}
