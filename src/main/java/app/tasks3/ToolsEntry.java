package app.tasks3;

import maintabs.MainTabHost;

import fancyclean.security.battery.phonemaster.R;

/**
 * Tab descriptor for the tools tab; the selected state swaps to the "_h" icon variant.
 */
public final class ToolsEntry implements MainTabHost.TabItem {
    @Override
    public final int getIconResId() {
        return R.drawable.ic_vector_advanced;
    }

    @Override
    public final String getTitle() {
        return "Tools";
    }

    @Override
    public final int getSelectedIconResId() {
        return R.drawable.ic_vector_advanced_h;
    }
}
