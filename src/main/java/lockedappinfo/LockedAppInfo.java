package lockedappinfo;

/**
 * A row of the locked-app table.
 */
public class LockedAppInfo {
    public String packageName;
    public boolean disguiseLock;
    /** Checked in the disguise-lock list. */
    public boolean selected;
}
