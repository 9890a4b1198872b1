/*
 * Loads the stored games and removes a single game, each on a new thread that uses the application
 * context. It then reports back to the attached view on the main thread through mainHandler.
 */
package fancy.lib.gameassistant.ui.presenter;

import android.content.Context;

import app.gameassistant.ShortcutContext;
import app.lantevik.view.AppListView;
import app.lantevik.view.AppOperationView;

import fancy.lib.gameassistant.model.GameApp;

import java.util.Collections;
import java.util.List;

import presenter.BasePresenter;

/** Loads the stored games for the game assistant's grid and removes one. */
public class GameAssistantMainPresenter extends BasePresenter<AppListView> implements AppOperationView {

    @Override
    public void loadGameApps() {
        AppListView view = (AppListView) this.view;
        if (view == null) {
            return;
        }
        // Shown before the thread starts; showGameApps hides it again.
        view.showLoading();
        Context context = view.getContext().getApplicationContext();
        new Thread(() -> {
            List<GameApp> games = ShortcutContext.getInstance(context).loadGames();
            mainHandler.post(() -> {
                if (this.view != null) {
                    ((AppListView) this.view).showGameApps(games);
                }
            });
        }).start();
    }

    @Override
    public void removeGameApp(GameApp gameApp) {
        AppListView view = (AppListView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext().getApplicationContext();
        new Thread(() -> {
            // The store takes a list, so the game is passed as a one-element list.
            ShortcutContext.getInstance(context).removeGames(Collections.singletonList(gameApp));
            mainHandler.post(() -> {
                // Skipped if the view detached while the thread ran, so a removal that finishes
                // after the screen has closed is not shown.
                if (this.view != null) {
                    ((AppListView) this.view).onGameAppRemoved(gameApp);
                }
            });
        }).start();
    }
}
