/*
 * Loads the stored games for the removal screen on a new thread. It hands the checked games to a
 * RemoveGameTask run by AsyncTaskRunner and tells the view once that task completes.
 */
package fancy.lib.gameassistant.ui.presenter;

import android.content.Context;

import app.gameassistant.ShortcutContext;
import app.lantevik.view.AppProgressView;
import app.lantevik.view.SelectedAppsView;

import async.AsyncTaskRunner;

import fancy.lib.gameassistant.model.GameApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import presenter.BasePresenter;

import yv.RemoveGameTask;

/** Lists the games for removal and removes the chosen ones. */
public class RemoveGamePresenter extends BasePresenter<AppProgressView> implements SelectedAppsView {

    @Override
    public void loadApps() {
        AppProgressView view = (AppProgressView) this.view;
        if (view == null) {
            return;
        }
        view.showLoading();
        Context context = view.getContext().getApplicationContext();
        new Thread(() -> {
            List<GameApp> games = ShortcutContext.getInstance(context).loadGames();
            mainHandler.post(() -> {
                if (this.view != null) {
                    ((AppProgressView) this.view).showApps(games);
                }
            });
        }).start();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void saveSelectedApps(HashSet hashSet) {
        AppProgressView view = (AppProgressView) this.view;
        if (view == null) {
            return;
        }
        view.showLoading();
        RemoveGameTask task = new RemoveGameTask(view.getContext(), new ArrayList<GameApp>(hashSet));
        // The listener reads this.view again, so a completion after the screen has detached is
        // ignored instead of calling onAppsSaved.
        task.listener = () -> {
            if (this.view != null) {
                ((AppProgressView) this.view).onAppsSaved();
            }
        };
        AsyncTaskRunner.execute(task);
    }
}
