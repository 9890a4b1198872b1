/*
 * Declares an empty public class that holds no state or behavior.
 */
package applist;

public class AppListHelper {
}
