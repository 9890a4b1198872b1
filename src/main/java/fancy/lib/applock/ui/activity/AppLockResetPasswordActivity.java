/*
 * Lets the user reset the app lock password by answering the security question. The question is
 * read from the app_lock preferences and shown as it is stored. The confirm button hands the check
 * to ResetAnswerVerifyListener, which can reach the typed answer through the public answerEditText
 * field.
 */
package fancy.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.ResetAnswerVerifyListener;
import app.applock.listener.ResetPasswordCloseListener;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

public class AppLockResetPasswordActivity extends AppBaseActivity {

    /**
     * Public so the confirm listener can read the answer; it is assigned in onCreate before that
     * listener is attached.
     */
    public EditText answerEditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_applock_reset_password);

        TitleBar titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_reset_password);
        configure.setBackClickListener(new ResetPasswordCloseListener(this));
        configure.apply();

        TextView questionTextView = findViewById(R.id.tv_question);
        SharedPreferences applock_prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        String question = null;
        if (applock_prefs != null) {
            question = applock_prefs.getString("security_question", null);
        }
        // With no stored question, setText receives null and the question line stays empty.
        questionTextView.setText(question);

        answerEditText = findViewById(R.id.et_answer);
        View confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new ResetAnswerVerifyListener(this));
    }
}
