/*
 * Maps feature keys to activity class names and starts the matching activity. route reduces a link
 * to a key and hands it to open, which checks the table, the caller activity and the class's
 * presence before building an explicit intent; each refusal is logged and returns false instead of
 * throwing. The table is filled once in a static block.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

import logging.Logger;

/**
 * Opens a feature's screen from its key (grid items, shortcuts, notifications). Screens are named
 * by class, so a feature whose screen is not in the build is logged and skipped.
 */
public final class DeepLinkRouter {
    public static final Logger logger = new Logger("DeepLinkRouter");
    public static final HashMap<String, String> SCREENS = new HashMap<>();

    static {
        // Every screen shares this package prefix, so e.g. "junk_clean" maps to
        // fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity.
        String p = "fancy.lib.";
        SCREENS.put("junk_clean", p + "junkclean.ui.activity.PrepareScanJunkActivity");
        SCREENS.put("antivirus", p + "antivirus.ui.activity.PrepareScanVirusActivity");
        SCREENS.put("virus_db_update", p + "antivirus.ui.activity.VirusPatternUpdateActivity");
        SCREENS.put("app_lock", p + "applock.ui.activity.AppLockMainActivity");
        SCREENS.put("wifi_security", p + "wifisecurity.ui.activity.WifiSecurityMainActivity");
        SCREENS.put("permission_manager", p + "permissionmanager.ui.activity.PermissionManagerMainActivity");
        SCREENS.put("app_diary", p + "appdiary.ui.activity.AppDiaryActivity");
        SCREENS.put("game_assistant", p + "gameassistant.ui.activity.GameAssistantMainActivity");
        SCREENS.put("device_status", p + "main.ui.activity.DeviceInfoActivity");
        SCREENS.put("similar_photos", p + "similarphoto.ui.activity.SimilarPhotoMainActivity");
        SCREENS.put("big_files_cleaner", p + "bigfiles.ui.activity.ScanBigFilesActivity");
        SCREENS.put("duplicate_files", p + "duplicatefiles.ui.activity.DuplicateFilesMainActivity");
        SCREENS.put("whatsapp_cleaner", p + "whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity");
        SCREENS.put("empty_folder_cleaner", p + "emptyfolder.ui.activity.EmptyFolderMainActivity");
        SCREENS.put("screenshot_cleaner", p + "screenshotclean.ui.activity.ScreenshotMainActivity");
        SCREENS.put("photo_compress", p + "photocompress.ui.activity.PhotoCompressSelectActivity");
        SCREENS.put("video_compress", p + "videocompress.ui.activity.VideoCompressMainActivity");
        SCREENS.put("network_speed_test", p + "networkspeed.ui.activity.PrepareNetworkSpeedTestActivity");
        SCREENS.put("secure_browser", p + "securebrowser.ui.activity.WebBrowserActivity");
        SCREENS.put("network_traffic", p + "networktraffic.ui.activity.NetworkTrafficMainActivity");
        SCREENS.put("notification_cleaner", p + "notificationclean.ui.activity.NotificationCleanMainActivity");
        SCREENS.put("recent_apps", p + "recentapp.ui.activity.RecentAppMainActivity");
        SCREENS.put("app_manager", p + "appmanager.ui.activity.AppManagerActivity");
        SCREENS.put("battery_info", p + "batteryinfo.ui.activity.BatteryInfoMainActivity");
        SCREENS.put("clipboard_manager", p + "clipboardmanager.ui.activity.ClipboardManagerActivity");
    }

    /**
     * Returns true when the feature's screen was started.
     */
    public static boolean open(String key, Activity activity, Bundle extras) {
        String screen = SCREENS.get(key);
        // A null activity is reported with the same message as an unknown key; a null key finds
        // nothing in the table.
        if (activity == null || screen == null) {
            logger.warn("No screen for feature: " + key);
            return false;
        }
        try {
            // Checking the class first turns a screen absent from the build into a false result
            // rather than the failure startActivity would raise for it; Class.forName also runs
            // the class's static initializers.
            Class.forName(screen);
        } catch (ClassNotFoundException e) {
            logger.warn("Screen not in this build: " + screen);
            return false;
        }
        // The explicit intent names the class within the activity's own package.
        Intent intent = new Intent().setClassName(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * A deep link names the feature in its last path segment, or is the bare key.
     */
    public static boolean route(String link, Activity activity, Bundle extras) {
        String key = link == null ? null : Uri.parse(link).getLastPathSegment();
        return open(key != null ? key : link, activity, extras);
    }
}
