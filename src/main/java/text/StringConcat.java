package text;

/**
 * Joins a value and its unit into one text, e.g. 75 and "%" into "75%".
 */
public final class StringConcat {
    public static String concat(Object value, String suffix) {
        return value + suffix;
    }
}
