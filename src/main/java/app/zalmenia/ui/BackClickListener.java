package app.zalmenia.ui;

import android.view.View;

import fancy.lib.gameassistant.ui.activity.GameAssistantMainActivity;

import logging.Logger;

public final class BackClickListener implements View.OnClickListener {
    public final GameAssistantMainActivity activity;

    public BackClickListener(GameAssistantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        Logger logger = GameAssistantMainActivity.logger;
        // Back finishes only when shouldFinish() agrees; otherwise the click does nothing here.
        if (activity.shouldFinish()) {
            activity.finish();
        }
    }
}
