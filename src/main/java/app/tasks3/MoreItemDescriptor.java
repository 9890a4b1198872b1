package app.tasks3;

import fancyclean.security.battery.phonemaster.R;

import tabs.MainTabs;

/**
 * Tab descriptor for More. The title is a fixed literal, not a string resource.
 */
public final class MoreItemDescriptor implements MainTabs.TabInfo {
    @Override
    public int getIconResId() {
        return R.drawable.ic_vector_more;
    }

    @Override
    public String getTitle() {
        return "More";
    }

    @Override
    public int getSelectedIconResId() {
        return R.drawable.ic_vector_more_h;
    }
}
