/*
 * Declares an empty public class VirusPatternHelper with no fields or methods.
 */
package viruspattern;

public class VirusPatternHelper {
}
