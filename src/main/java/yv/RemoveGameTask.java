/*
 * Removes the given games through ShortcutContext on AsyncTask's worker thread, then calls the
 * listener on the main thread. The listener is read only at completion, so it can be set after the
 * task starts.
 */
package yv;

import android.content.Context;
import android.os.AsyncTask;

import app.gameassistant.ShortcutContext;

import fancy.lib.gameassistant.model.GameApp;

import java.util.List;

/** Removes games from the game assistant's list, then tells its listener. */
public final class RemoveGameTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final List<GameApp> games;
    /**
     * This field is optional. If it is still null when the task completes, completion goes
     * unreported.
     */
    public Listener listener;

    public RemoveGameTask(Context context, List<GameApp> games) {
        // The task holds only the application context, not the caller's context.
        this.context = context.getApplicationContext();
        this.games = games;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ShortcutContext.getInstance(context).removeGames(games);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (listener != null) {
            listener.onRemoveComplete();
        }
    }

    public interface Listener {
        void onRemoveComplete();
    }
}
