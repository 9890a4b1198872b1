/*
 * An empty public class that declares no fields or methods.
 */
package cache;

public class CacheHelper {
}
