/*
 * Title bar button handler on the game assistant main screen; it opens the create-shortcut
 * suggestion dialog in a new ShortcutHostFragment.
 */
package app.zalmenia.ui;

import android.os.Bundle;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.gameassistant.ui.activity.GameAssistantMainActivity;

import logging.Logger;

public final class CreateShortcutTitleListener implements TitleBar.OnButtonClickListener {
    public final GameAssistantMainActivity activity;

    public CreateShortcutTitleListener(GameAssistantMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(View view) {
        Logger logger = GameAssistantMainActivity.logger;
        Bundle bundle = new Bundle();
        // false is stored under should_cancel_finish. The cancel branch in DialogClickListener
        // finishes the host activity only when the fragment's shouldCancelFinish is true.
        bundle.putBoolean("should_cancel_finish", false);
        GameAssistantMainActivity.ShortcutHostFragment fragment = new GameAssistantMainActivity.ShortcutHostFragment();
        fragment.setArguments(bundle);
        fragment.showSafely(activity, "SuggestCreateGameShortcutDialogFragment");
    }
}
