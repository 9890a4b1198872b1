/*
 * Declares an empty public class with no members or behaviour.
 */
package apputil;

public class FileUtils {
}
