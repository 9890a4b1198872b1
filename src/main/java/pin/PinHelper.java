/*
 * A class with no fields or methods.
 */
package pin;

public class PinHelper {
}
