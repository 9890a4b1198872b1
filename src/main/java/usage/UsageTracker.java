/*
 * An empty class that can be subclassed; it declares no fields, methods or constructors.
 */
package usage;

public class UsageTracker {
}
