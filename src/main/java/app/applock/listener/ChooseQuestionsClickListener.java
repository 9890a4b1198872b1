/*
 * Click handler on the security question screen that shows ChooseQuestionsDialogFragment.
 * QuestionSelectListener handles picks in that dialog type.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.SecurityQuestionActivity;

public final class ChooseQuestionsClickListener implements View.OnClickListener {
    public final SecurityQuestionActivity activity;

    public ChooseQuestionsClickListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int classInitMarker = SecurityQuestionActivity.classInitMarker;
        // showSafely is given the fragment tag ChooseQuestionsDialogFragment.
        new SecurityQuestionActivity.ChooseQuestionsDialogFragment().showSafely(activity, "ChooseQuestionsDialogFragment");
    }
}
