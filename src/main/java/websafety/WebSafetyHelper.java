/*
 * Declares an empty public class WebSafetyHelper with no fields or methods.
 */
package websafety;

public class WebSafetyHelper {
}
