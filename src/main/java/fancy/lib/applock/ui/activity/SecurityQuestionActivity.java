/*
 * Screen for setting the security question and its answer; the question can be typed into
 * questionEditText or picked from a list. SecurityQuestionSaveListener handles the save button,
 * and ChooseQuestionsClickListener handles the choose button. ChooseQuestionsDialogFragment builds
 * the list from the security_questions string array.
 */
package fancy.lib.applock.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.ChooseQuestionsClickListener;
import app.applock.listener.QuestionSelectListener;
import app.applock.listener.SecurityQuestionSaveListener;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

/**
 * Sets the security question and its answer, which later lets the user reset a forgotten
 * password. A question can be typed or picked from a list.
 */
public class SecurityQuestionActivity extends AppBaseActivity {
    public static int classInitMarker;
    public EditText questionEditText;
    public EditText answerEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_security_question);
        // Back only closes the screen; nothing is saved on this path.
        configure.setBackClickListener(v -> finish());
        configure.apply();
        questionEditText = (EditText) findViewById(R.id.et_question);
        answerEditText = (EditText) findViewById(R.id.et_answer);
        findViewById(R.id.btn_choose_question).setOnClickListener(new ChooseQuestionsClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new SecurityQuestionSaveListener(this));
    }

    /**
     * Dialog listing the preset questions; a pick goes to QuestionSelectListener.
     */
    public static class ChooseQuestionsDialogFragment extends ThinkDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] questions = getResources().getStringArray(R.array.security_questions);
            // Builds one ListItem per question in the array's order, so index i in either refers
            // to the same question.
            ArrayList<ThinkDialogFragment.ListItem> items = new ArrayList<>();
            for (String question : questions) {
                items.add(new ThinkDialogFragment.ListItem(question));
            }
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.title = getString(R.string.choose_security_question);
            // The dialog shows the plain strings, while the listener gets the fragment and the
            // matching ListItems.
            builder.setItems(questions, new QuestionSelectListener(this, items));
            return builder.create();
        }
    }
}
