/*
 * A placeholder row with its own text and sensitive flag and a null permission, which
 * AppPermissionsActivity skips when building its list.
 */
package fancy.lib.permissionmanager.model;

/** The row an empty group shows instead of permissions. */
public final class EmptyAppPermissionViewModel extends AppPermissionViewModel {
    public final String text;
    public final boolean sensitive;

    public EmptyAppPermissionViewModel(String text, boolean sensitive) {
        // The permission stays null, so the base getters must not be reached; both are overridden
        // here.
        super(null, null, null);
        this.text = text;
        this.sensitive = sensitive;
    }

    @Override
    public boolean isSensitive() {
        return sensitive;
    }

    @Override
    public String getText() {
        return text;
    }
}
