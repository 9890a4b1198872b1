/*
 * Declares an empty public class VirusDbHelper with no fields or methods.
 */
package virusdb;

public class VirusDbHelper {
}
