/*
 * Declares a public class that has no fields or methods.
 */
package networktraffic;

public class NetworkTrafficHelper {
}
