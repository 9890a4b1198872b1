/*
 * Checks that deleting a backup APK from the backup manager removes both the file and its list
 * entry. The test writes one fake APK into the backup directory and waits for the screen's
 * asynchronous scan to list it. It then opens the actions dialog for that backup, taps delete,
 * confirms, and polls until the list is empty.
 */
package applock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.presenter.AppManagerPresenter;
import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppBackupManagerTest {
    /**
     * Waits up to five seconds in 20 ms steps, draining the main looper each step; it does not
     * fail by itself on timeout.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void deletingABackupRemovesItsFileAndRow() throws Exception {
        File dir = AppManagerPresenter.getBackupDir();
        // mkdirs returns false when the directory already exists, so isDirectory accepts a
        // directory left from an earlier run.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File apk = new File(dir, "Notes_1.0.apk");
        // Three arbitrary bytes under an APK-style name are enough for the scan to count it as one
        // backup.
        Files.write(apk.toPath(), new byte[]{1, 2, 3});

        AppBackupManagerActivity activity = Robolectric.buildActivity(AppBackupManagerActivity.class).setup().get();
        // Waits until the scan reports exactly this one backup.
        waitUntil(() -> activity.backups.size() == 1);
        // The actions dialog is shown directly for the listed backup, under the tag used by the
        // lookup below.
        AppBackupManagerActivity.BackupApkActionsDialogFragment.newInstance(activity.backups.get(0)).showSafely(activity, "backup_apk_actions_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment actions = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("backup_apk_actions_dialog");
        actions.getDialog().findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Delete asks for confirmation in a second dialog, tagged "delete_confirm_dialog".
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("delete_confirm_dialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion runs off the main thread, so the test polls until the list is empty.
        waitUntil(() -> activity.backups.isEmpty());

        assertFalse(apk.exists());
        assertTrue(activity.backups.isEmpty());
    }
}
