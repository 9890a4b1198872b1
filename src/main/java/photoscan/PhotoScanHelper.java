/*
 * A class with no fields or methods.
 */
package photoscan;

public class PhotoScanHelper {
}
