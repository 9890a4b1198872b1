/*
 * View contract of the tools screen, adding title-bar colour, red-dot and native-ad callbacks to
 * BaseView.
 */
package toolscontract;

import android.content.Context;

import config.ThemeColorManager;
import mvp.BaseView;

public interface ToolsView extends BaseView {
    Context getContext();

    void onTitleBarChanged(ThemeColorManager.ThemeColors themeColors);

    void refreshRedDots();

    void setGameAssistantRedDot(boolean show);

    void loadNativeAd();
}
