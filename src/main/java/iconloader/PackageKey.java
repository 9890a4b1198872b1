package iconloader;

import com.bumptech.glide.load.Key;

/**
 * A model Glide loads an app icon for, keyed by its package.
 */
public interface PackageKey extends Key {
    String getPackageName();
}
