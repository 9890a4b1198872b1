/*
 * Checks that backing up a selected app copies its installed APK bytes into the backup folder. The
 * test fakes an installed package whose source path points at a temp file. It grants storage
 * access and opens the app manager screen. It then selects the package, presses backup and
 * confirms the dialog. Finally it compares the file named from the app's label and version with
 * the original bytes.
 */
package applock;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.appmanager.ui.presenter.AppManagerPresenter;
import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManagerBackupTest {
    /**
     * Polls the condition every 20 ms for up to 5 s, draining the main looper each time so posted
     * callbacks and fragment transactions run. On timeout it returns quietly, so a stalled flow
     * shows up as a failure in a later lookup or assertion.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void backupCopiesTheSelectedAppsApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apkBytes = "notes apk".getBytes("UTF-8");
        // A real file on disk is needed because the backup reads the APK from the package's
        // sourceDir.
        File apk = File.createTempFile("notes", ".apk");
        Files.write(apk.toPath(), apkBytes);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.notes";
        // The label "Notes" and version "1.0" together give the expected backup name
        // "Notes_1.0.apk" checked below.
        info.applicationInfo.nonLocalizedLabel = "Notes";
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // Storage access and an external dir are set up before the activity starts, since the
        // backup writes to external storage.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        ShadowEnvironment.addExternalDir("sdcard");

        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        // The installed-apps list loads asynchronously; selecting before tab 0 has rows could
        // leave the selection unused.
        waitUntil(() -> activity.tabAdapter.getAppsAdapter(0).getItemCount() > 0);
        activity.selectedPackages.add("com.example.notes");
        activity.findViewById(R.id.btn_backup).performClick();
        // Idling lets the confirm dialog fragment commit so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("backup_confirm_dialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The view-backup dialog appears only once the copy has finished, so its presence marks
        // the end of the background work.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("view_backup_dialog") != null);

        File backup = new File(AppManagerPresenter.getBackupDir(), "Notes_1.0.apk");
        // Byte-for-byte equality shows the APK was copied unchanged, not just that a file was
        // created.
        assertArrayEquals(apkBytes, Files.readAllBytes(backup.toPath()));
    }
}
