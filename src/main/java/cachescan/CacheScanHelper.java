/*
 * An empty public class that declares no fields or methods.
 */
package cachescan;

public class CacheScanHelper {
}
