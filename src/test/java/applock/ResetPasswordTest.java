/*
 * Covers password reset by security question. A question and answer are saved first. Then the
 * reset screen is driven with wrong and right answers. The first test also checks that a correct
 * answer finishes the screen and opens the pattern setup screen in reset mode. The second test
 * shows that spaces around the typed answer are ignored. The earlier "rex" check shows letter case
 * is ignored too.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;
import fancy.lib.applock.ui.activity.ChooseLockPatternActivity;
import fancy.lib.applock.ui.activity.SecurityQuestionActivity;
import fancyclean.security.battery.phonemaster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    @Before
    public void resetSingletons() {
        // Each test gets a new application; the singletons must not keep the previous one's database.
        AppLockManager.instance = null;
        BreakInAlertManager.instance = null;
        store.DbConfig.instance = null;
        applockconfig.AppLockConfigHelper.instance = null;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_lock", 0);
    }

    @Test
    public void passwordIsResetByTheSecurityAnswer() {
        SecurityQuestionActivity question = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        // The question is picked from the list dialog, as a user does.
        question.findViewById(R.id.btn_choose_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The question list opens as a dialog, so the latest shown dialog is the chooser.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 (id 1) in the list is expected to fill in the first-pet question.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("What is the name of your first pet?", question.questionEditText.getText().toString());
        question.answerEditText.setText("Rex");
        question.findViewById(R.id.btn_save).performClick();
        // Saving a question and answer closes the question screen.
        assertTrue(question.isFinishing());

        // Lock type 1 is set so the reset flow leads to the pattern setup screen checked below.
        prefs().edit().putInt("lock_type", 1).commit();
        AppLockResetPasswordActivity reset = Robolectric.buildActivity(AppLockResetPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.et_answer)).setText("Max");
        reset.findViewById(R.id.btn_confirm).performClick();
        // A wrong answer keeps the reset screen open.
        assertFalse(reset.isFinishing());
        ((EditText) reset.findViewById(R.id.et_answer)).setText("rex");
        // "rex" matches the saved "Rex", so the check ignores letter case.
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue(reset.isFinishing());
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(ChooseLockPatternActivity.class.getName(), next.getComponent().getClassName());
        // The "to_reset" extra tells the pattern setup screen it is replacing an existing pattern.
        assertTrue(next.getBooleanExtra("to_reset", false));
    }

    @Test
    public void answerTypedWithSpacesStillResets() {
        SecurityQuestionActivity question = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        // The question is typed directly instead of chosen from the dialog; the saved answer works
        // either way.
        question.questionEditText.setText("What is the name of your first pet?");
        question.answerEditText.setText("Rex");
        question.findViewById(R.id.btn_save).performClick();

        prefs().edit().putInt("lock_type", 1).commit();
        AppLockResetPasswordActivity reset = Robolectric.buildActivity(AppLockResetPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.et_answer)).setText(" Rex ");
        reset.findViewById(R.id.btn_confirm).performClick();
        // " Rex " passes, so leading and trailing spaces are dropped before comparing.
        assertTrue(reset.isFinishing());
    }
}
