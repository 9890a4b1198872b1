package restart;

/**
 * Declares an empty public class with no state or methods.
 */
public class AppRestartHelper {
}
