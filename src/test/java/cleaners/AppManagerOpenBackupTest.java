/*
 * Checks that the second title-bar button on the app manager screen opens the backup manager
 * screen. The test calls the button listener directly with a null view and reads the next started
 * activity from the application shadow.
 */
package cleaners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManagerOpenBackupTest {
    @Test
    public void backupButtonOpensBackupManager() {
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        activity.titleBar.getButtonItems().get(1).getListener().onButtonClick(null);
        assertEquals(AppBackupManagerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
