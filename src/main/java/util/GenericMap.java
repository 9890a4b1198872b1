package util;

import java.util.HashMap;

/**
 * A HashMap under the name the app uses for it.
 */
public class GenericMap<K, V> extends HashMap<K, V> {
}
