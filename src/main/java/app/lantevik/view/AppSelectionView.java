/*
 * Declares presenter actions that load apps and add one as a game app.
 */
package app.lantevik.view;

import fancy.lib.gameassistant.model.GameApp;

import presenter.Presenter;

public interface AppSelectionView extends Presenter {
    void loadApps();
    void addGameApp(GameApp gameApp);
}
