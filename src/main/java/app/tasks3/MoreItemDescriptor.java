/*
 * Tab bar entry for the More tab: fixed title "More", a normal icon and a separate highlighted
 * icon.
 */
package app.tasks3;

import fancyclean.security.battery.phonemaster.R;

import navigation.TabBar;

public final class MoreItemDescriptor implements TabBar.TabItem {
    @Override
    public int getIconRes() {
        return R.drawable.ic_vector_more;
    }

    @Override
    public String getTitle() {
        return "More";
    }

    @Override
    public int getHighlightedIconRes() {
        return R.drawable.ic_vector_more_h;
    }
}
