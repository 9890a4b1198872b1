/*
 * Declares presenter actions that load the game apps and remove one.
 */
package app.lantevik.view;

import fancy.lib.gameassistant.model.GameApp;

import presenter.Presenter;

public interface AppOperationView extends Presenter {
    void loadGameApps();
    void removeGameApp(GameApp gameApp);
}
