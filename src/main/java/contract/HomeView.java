/*
 * Home screen contract: the presenter pushes the storage-based palette, the storage usage, the
 * battery level and whether to show it, and the network speed.
 */
package contract;

import android.content.Context;

import config.ThemeColorManager;
import mvp.BaseView;
import storage.StorageUsage;
import traffic.NetworkSpeed;

public interface HomeView extends BaseView {
    Context getContext();

    void onThemeChanged(ThemeColorManager.ThemeColors themeColors);

    void setStorageUsage(StorageUsage storageUsage);

    void setBatteryLevel(float level);

    void setBatteryVisible(boolean visible);

    void setNetworkTraffic(NetworkSpeed traffic);
}
