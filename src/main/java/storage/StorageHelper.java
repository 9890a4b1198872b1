/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package storage;

public class StorageHelper {
}
