/*
 * More screen contract: its Context, the palette on theme changes, and a call to load the
 * saved-space figure.
 */
package contract;

import android.content.Context;

import config.ThemeColorManager;
import mvp.BaseView;

public interface MoreView extends BaseView {
    Context getContext();

    void onThemeChanged(ThemeColorManager.ThemeColors themeColors);

    void loadSavedSpace();
}
