/*
 * An empty class that declares no fields or methods.
 */
package packagename;

public class PackageNameCache {
}
