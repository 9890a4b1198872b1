package permissionmodel;

/** One sensitive permission group (its id is PermissionController's group id) and how many apps ask for it. */
public final class PermissionGroup {
    public final int id;
    public final String title;
    public int count;

    public PermissionGroup(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
