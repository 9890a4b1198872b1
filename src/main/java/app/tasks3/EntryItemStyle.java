/*
 * A fixed tab item titled "Entry" that supplies a normal vector icon and a separate highlighted
 * icon.
 */
package app.tasks3;

import fancyclean.security.battery.phonemaster.R;

import navigation.TabBar;

public final class EntryItemStyle implements TabBar.TabItem {
  @Override
  public final int getIconRes() {
    return R.drawable.ic_vector_entry;
  }

  @Override
  public final String getTitle() {
    return "Entry";
  }

  @Override
  public final int getHighlightedIconRes() {
    return R.drawable.ic_vector_entry_h;
  }
}
