/*
 * Click listener that closes the add-game screen it was built with by finishing that activity. It
 * keeps a reference to the activity for as long as the listener lives.
 */
package app.zalmenia.ui;

import android.view.View;

public final class AddGameCloseListener implements android.view.View.OnClickListener {
    public final fancy.lib.gameassistant.ui.activity.AddGameActivity activity;

    public AddGameCloseListener(fancy.lib.gameassistant.ui.activity.AddGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
