/*
 * Handles a pick in the security question list dialog by copying the chosen item's title into the
 * question field.
 */
package app.applock.listener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import android.content.DialogInterface;

import com.welvelix.common.ui.dialog.BaseDialogFragment;

import fancy.lib.applock.ui.activity.SecurityQuestionActivity;

import java.util.ArrayList;

public final class QuestionSelectListener implements DialogInterface.OnClickListener {
    public final SecurityQuestionActivity.ChooseQuestionsDialogFragment fragment;
    /**
     * Untyped list of ThinkDialogFragment.ListItem entries. The clicked index which reads from it
     * directly, so its order must match the dialog's order.
     */
    public final ArrayList items;

    public QuestionSelectListener(SecurityQuestionActivity.ChooseQuestionsDialogFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SecurityQuestionActivity.ChooseQuestionsDialogFragment fragment = this.fragment;
        SecurityQuestionActivity activity = (SecurityQuestionActivity) fragment.getActivity();
        if (activity != null) {
            String question = ((ThinkDialogFragment.ListItem) items.get(which)).title.toString();
            activity.questionEditText.setText(question);
            // Focus moves to the answer field and its old text is cleared, so an earlier answer is
            // not left beside a newly chosen question.
            activity.answerEditText.requestFocus();
            activity.answerEditText.setText(null);
        }
        // The dialog is dismissed even when the fragment has no activity.
        fragment.dismiss();
    }
}
