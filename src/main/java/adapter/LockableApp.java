package adapter;

/**
 * An app that can be added to the lock list, with its shown name.
 */
public final class LockableApp {
    public final String packageName;
    public final String label;

    public LockableApp(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }
}
