/*
 * Holds a game's package and launcher activity, and converts it to and from the flattened
 * ComponentName string. Games are compared by those two names only.
 */
package fancy.lib.gameassistant.model;

import android.content.ComponentName;

import java.util.Objects;

/** A game the user keeps in the game assistant: the app's launcher activity and its label. */
public final class GameApp {
    public final String packageName;
    public final String activityName;
    /**
     * Mutable and left out of equals, hashCode and the flattened form. Two entries that differ
     * only in label are therefore equal, and unflatten leaves the label null.
     */
    public String label;

    public GameApp(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /** The stored form, "package/activity". */
    public String flatten() {
        return new ComponentName(packageName, activityName).flattenToString();
    }

    /**
     * Returns null when the string has no slash. A short form such as "com.example/.Main" expands
     * to the activity "com.example.Main".
     */
    public static GameApp unflatten(String value) {
        ComponentName name = ComponentName.unflattenFromString(value);
        return name == null ? null : new GameApp(name.getPackageName(), name.getClassName());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GameApp)) {
            return false;
        }
        GameApp other = (GameApp) o;
        return packageName.equals(other.packageName) && activityName.equals(other.activityName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, activityName);
    }
}
