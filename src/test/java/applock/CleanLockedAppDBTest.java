/*
 * Checks that the locked-app cleanup job removes entries whose packages are no longer installed
 * and keeps installed ones. The test installs one package and locks it together with a second,
 * uninstalled package. It then runs the service's work method directly and reads back the locked
 * list.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import fancy.lib.applock.service.CleanLockedAppDBJobIntentService;
import lockedappinfo.AppPackageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanLockedAppDBTest {
    /**
     * All three singletons are cleared so the manager, database config and config helper all
     * rebind to this test's application.
     */
    @Before
    public void resetSingletons() {
        AppLockManager.instance = null;
        store.DbConfig.instance = null;
        applockconfig.AppLockConfigHelper.instance = null;
    }

    @Test
    public void cleaningDropsOnlyUninstalledLockedApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.chat";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.chat";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // "com.example.gone" is locked but never installed, so the cleanup should drop it and keep
        // "com.example.chat".
        AppLockManager.getInstance(app).insertLockedApps(Arrays.asList("com.example.chat", "com.example.gone"));

        CleanLockedAppDBJobIntentService service = Robolectric.buildService(CleanLockedAppDBJobIntentService.class).create().get();
        // onHandleWork is not public, so reflection is used to call it synchronously instead of
        // going through the job queue.
        Method onHandleWork = CleanLockedAppDBJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, new Intent());

        // Equality relies on AppPackageItem comparing by package name; the single remaining entry
        // must be the installed one.
        assertEquals(Collections.singletonList(new AppPackageItem("com.example.chat")), AppLockManager.getInstance(app).getLockedAppPackages());
    }
}
