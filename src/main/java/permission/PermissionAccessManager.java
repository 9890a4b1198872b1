package permission;

/** Permission access records; keeps the install time they are counted from. */
public final class PermissionAccessManager {
    private static final PermissionAccessManager instance = new PermissionAccessManager();
    public long installTime;

    public static PermissionAccessManager getInstance() {
        return instance;
    }
}
