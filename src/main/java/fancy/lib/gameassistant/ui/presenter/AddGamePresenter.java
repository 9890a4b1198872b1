/*
 * Works out, on a new thread, the launcher apps that are not stored games and posts the result to
 * the view. It stores a chosen app as a game before repeating that load.
 */
package fancy.lib.gameassistant.ui.presenter;

import android.content.Context;

import app.gameassistant.ShortcutContext;
import app.lantevik.view.AppResultView;
import app.lantevik.view.AppSelectionView;

import fancy.lib.gameassistant.model.GameApp;

import java.util.ArrayList;

import presenter.BasePresenter;

/** Lists the launcher apps that are not games yet, and adds one as a game. */
public class AddGamePresenter extends BasePresenter<AppResultView> implements AppSelectionView {

    @Override
    public void loadApps() {
        AppResultView view = (AppResultView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext().getApplicationContext();
        new Thread(() -> {
            ShortcutContext store = ShortcutContext.getInstance(context);
            ArrayList<GameApp> apps = new ArrayList<>(store.loadLauncherApps());
            // removeAll uses GameApp.equals, so an app drops out when its package and activity
            // match a stored game, whatever the labels.
            apps.removeAll(store.loadGames());
            mainHandler.post(() -> {
                // The view is checked again on the main thread because it may have detached while
                // the thread ran.
                if (this.view != null) {
                    ((AppResultView) this.view).showApps(apps);
                }
            });
        }).start();
    }

    /** Stores the game, then lists the apps again without it. */
    @Override
    public void addGameApp(GameApp gameApp) {
        AppResultView view = (AppResultView) this.view;
        if (view == null) {
            return;
        }
        ShortcutContext.getInstance(view.getContext()).addGame(gameApp);
        loadApps();
    }
}
