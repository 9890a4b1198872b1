/*
 * Installs one app requesting the camera and internet permissions, then opens the permission
 * manager via the "permission_manager" deep link. The test waits for the screen's asynchronous app
 * scan and checks the camera group count and the listed app. It then drives the title bar search
 * to hide the app and bring it back, and clicks the app's row. Finally it builds the app's own
 * screen from the started intent and waits for its permission list: the camera first with a "! "
 * mark, then internet.
 */
package tools2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.launch.DeepLinkRouter;

import fancy.clean.MainApplication;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An installed app asking for the camera is counted under the camera group and listed; the search keeps it or
 * hides it; its own screen lists the camera as sensitive, before the normal permission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PermissionManagerTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void sensitivePermissionOfInstalledAppIsListed() throws InterruptedException {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.snap";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Snap";
        // Both permissions are marked granted through the parallel flags array. The camera is the
        // sensitive permission counted in the groups, and internet is the normal one.
        info.requestedPermissions = new String[]{"android.permission.CAMERA", "android.permission.INTERNET"};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(DeepLinkRouter.open("permission_manager", host, null));
        PermissionManagerMainActivity screen = Robolectric.buildActivity(PermissionManagerMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls up to 250 times at 20 ms until the scan fills apps; the group and list assertions
        // depend on it.
        for (int i = 0; i < 250 && screen.apps.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only the planted package requests the camera, so the first group reads exactly one app.
        assertEquals("Camera: 1 app", screen.groupsAdapter.getItem(0));
        assertTrue(screen.shownApps.stream().anyMatch(app -> app.packageName.equals("com.example.snap")));

        // The title bar must be in search mode first; the search and back listeners are then
        // called directly instead of through typed text.
        screen.titleBar.switchToMode(com.welvelix.common.ui.view.TitleBar.TitleMode.Search);
        // "zzz" matches no app label, so the adapter empties.
        screen.titleBar.searchListener.onSearchTextChanged("zzz");
        assertEquals(0, screen.appsAdapter.getCount());
        // Leaving search restores the full list, so "Snap" is shown again.
        screen.titleBar.searchBackListener.onClick(null);
        assertTrue(screen.shownApps.stream().anyMatch(app -> app.label.equals("Snap")));

        // The row is found by label and passed as both position and id, with no view, to the
        // list's own click listener. That listener is expected to start the app screen with a
        // package_name extra.
        int position = screen.appsAdapter.getPosition("Snap");
        android.widget.ListView apps = screen.findViewById(fancyclean.security.battery.phonemaster.R.id.lv_apps);
        apps.getOnItemClickListener().onItemClick(apps, null, position, position);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.example.snap", next.getStringExtra("package_name"));

        // The app's own screen: the sensitive permission first and marked, then the normal one.
        AppPermissionsActivity appScreen = Robolectric.buildActivity(AppPermissionsActivity.class, next).setup().get();
        // The app screen also loads asynchronously, so it uses the same 5 s poll, this time on its
        // adapter items.
        for (int i = 0; i < 250 && appScreen.adapter.items.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, appScreen.adapter.items.size());
        // The sensitive permission sorts ahead of the normal one and is shown with a "! " prefix.
        assertEquals("! Camera", appScreen.adapter.items.get(0).name);
        assertEquals("Internet", appScreen.adapter.items.get(1).name);
    }
}
