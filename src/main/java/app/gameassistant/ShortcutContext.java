/*
 * Keeps the user's chosen games as a string set in one preference file and builds game lists by
 * matching that set against the installed launcher activities. loadGames calls loadLauncherApps
 * and keeps the apps whose flatten() string is stored; addGame and removeGames rewrite the whole
 * set. One shared instance holds the application context.
 */
package app.gameassistant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import fancy.lib.gameassistant.model.GameApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The game assistant's store: the games the user added, kept in the "game_booster" preferences as
 * "package/activity" entries, and the launcher apps and icons they come from.
 */
public final class ShortcutContext {
    private static final String KEY_GAMES = "game_apps";
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile ShortcutContext instance;
    public final Context context;

    private ShortcutContext(Context context) {
        // The application context is kept so the long-lived instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static ShortcutContext getInstance(Context context) {
        if (instance == null) {
            synchronized (ShortcutContext.class) {
                if (instance == null) {
                    instance = new ShortcutContext(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("game_booster", Context.MODE_PRIVATE);
    }

    public Drawable getAppIcon(String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package gives null rather than an exception.
            return null;
        }
    }

    /** The apps with a launcher activity, labelled and sorted by label. */
    public List<GameApp> loadLauncherApps() {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<GameApp> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            // This app's own launcher activity is never listed.
            if (context.getPackageName().equals(info.activityInfo.packageName)) {
                continue;
            }
            GameApp app = new GameApp(info.activityInfo.packageName, info.activityInfo.name);
            app.label = String.valueOf(info.loadLabel(pm));
            apps.add(app);
        }
        // String.valueOf never yields null, so every label compares; e.g. "alpha" sorts before
        // "Beta".
        Collections.sort(apps, (a, b) -> a.label.compareToIgnoreCase(b.label));
        return apps;
    }

    /** The stored games that are still installed, labelled and sorted by label. */
    public List<GameApp> loadGames() {
        Set<String> stored = prefs().getStringSet(KEY_GAMES, Collections.emptySet());
        List<GameApp> games = new ArrayList<>();
        for (GameApp app : loadLauncherApps()) {
            // A stored entry whose app is uninstalled or lost its launcher activity is skipped
            // here but stays in the preferences.
            if (stored.contains(app.flatten())) {
                games.add(app);
            }
        }
        return games;
    }

    public synchronized void addGame(GameApp game) {
        // The set from getStringSet must not be modified, so a copy is changed and written back;
        // synchronized keeps two concurrent edits from losing one another within the process.
        Set<String> stored = new HashSet<>(prefs().getStringSet(KEY_GAMES, Collections.emptySet()));
        stored.add(game.flatten());
        prefs().edit().putStringSet(KEY_GAMES, stored).apply();
    }

    public synchronized void removeGames(Collection<GameApp> games) {
        Set<String> stored = new HashSet<>(prefs().getStringSet(KEY_GAMES, Collections.emptySet()));
        for (GameApp game : games) {
            stored.remove(game.flatten());
        }
        prefs().edit().putStringSet(KEY_GAMES, stored).apply();
    }
}
