/*
 * Declares the public class FileRecycleHelper, which has no fields or methods.
 */
package filerecycle;

public class FileRecycleHelper {
}
