/*
 * Declares an empty class with no fields or methods.
 */
package antivirus;

public class AntivirusHelper {
}
