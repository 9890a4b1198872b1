/*
 * An empty public class that declares no fields or methods.
 */
package cleanup;

public class CleanupConfig {
}
