/*
 * Completion listener for a game removal started after a failed launch. It logs a fixed prefix
 * followed by the game's package name through MixedInitializer.
 */
package app.zalmenia.ui;

import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.GameAssistantAnimActivity;

import app.core.MixedInitializer;

import logging.Logger;

public final class RemoveCompleteListener implements yv.RemoveGameTask.Listener {
    public final GameApp gameApp;

    public RemoveCompleteListener(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    @Override
    public final void onRemoveComplete() {
        Logger logger = GameAssistantAnimActivity.logger;
        StringBuilder builder = new StringBuilder("==> onRemoveComplete ");
        MixedInitializer.appendAndSend(builder, this.gameApp.packageName, logger);
    }
}
