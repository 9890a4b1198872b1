package permissionmodel;

/** A permission an app asks for: whether it is granted, and whether it is a sensitive one. */
public final class AppPermission {
    public final String name;
    public final boolean granted;
    public final boolean sensitive;

    public AppPermission(String name, boolean granted, boolean sensitive) {
        this.name = name;
        this.granted = granted;
        this.sensitive = sensitive;
    }

    @Override
    public String toString() {
        return name + (granted ? " granted" : "") + (sensitive ? " sensitive" : "");
    }
}
