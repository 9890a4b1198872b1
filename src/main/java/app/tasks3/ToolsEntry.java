/*
 * Tab bar entry for the tools tab, supplying the title "Tools" plus a normal and a highlighted
 * icon.
 */
package app.tasks3;

import navigation.TabBar;

import fancyclean.security.battery.phonemaster.R;

public final class ToolsEntry implements TabBar.TabItem {
    @Override
    public final int getIconRes() {
        return R.drawable.ic_vector_advanced;
    }

    @Override
    public final String getTitle() {
        return "Tools";
    }

    @Override
    public final int getHighlightedIconRes() {
        return R.drawable.ic_vector_advanced_h;
    }
}
