/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package scanresult;

public class ScanResultHolder {
}
