/*
 * Click listener that closes the game removal screen by finishing its activity.
 */
package app.zalmenia.ui;

import android.view.View;

import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;

public final class CloseRemoveGameListener implements View.OnClickListener {
    public final RemoveGameActivity activity;

    public CloseRemoveGameListener(RemoveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
