/*
 * Collects the ids of the app's pinned launcher shortcuts on a background thread and hands the
 * list to the listener on the main thread. The caller sets context and listener before execute;
 * the list is empty below API 25 or when no ShortcutManager is returned.
 */
package task;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.gameassistant.ShortcutContext;

/**
 * Reads which of the app's shortcuts are pinned to the launcher.
 */
public final class ShortcutLoadTask extends AsyncTask<Void, Void, List<String>> {
    public ShortcutContext context;
    public Listener listener;

    @Override
    protected List<String> doInBackground(Void... voids) {
        List<String> ids = new ArrayList<>();
        // ShortcutManager exists only from API 25, so older devices get an empty list rather than
        // a failure.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager manager = context.context.getSystemService(ShortcutManager.class);
            if (manager != null) {
                for (ShortcutInfo info : manager.getPinnedShortcuts()) {
                    ids.add(info.getId());
                }
            }
        }
        return ids;
    }

    @Override
    protected void onPostExecute(List<String> ids) {
        if (listener != null) {
            listener.onShortcutsLoaded(ids);
        }
    }

    public interface Listener {
        void onShortcutsLoaded(List<String> ids);
    }
}
