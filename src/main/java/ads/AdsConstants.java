/*
 * Declares an empty class with no constants, fields or methods.
 */
package ads;

public class AdsConstants {
}
