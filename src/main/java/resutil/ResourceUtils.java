package resutil;

/** Looks up the app's resources by name (ralveria.PermissionLoadTask reads the flag before each lookup). */
public final class ResourceUtils {
    public static int FLAG;

    private ResourceUtils() {
    }
}
