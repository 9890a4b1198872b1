/*
 * A class with no fields or methods.
 */
package processscan;

public class ProcessScanHelper {
}
