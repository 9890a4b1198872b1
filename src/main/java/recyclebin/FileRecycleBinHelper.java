/*
 * Declares a recyclebin class that holds no fields, methods or state.
 */
package recyclebin;

public class FileRecycleBinHelper {
}
