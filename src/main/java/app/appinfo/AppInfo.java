/*
 * Holds one app's package name, display label, category, icon URL and last-used time, and derives
 * a sort key from the label. Equality, hashing and the disk-cache key depend only on the package
 * name, so two instances for the same package match in hash collections and caches whatever their
 * labels.
 */
package app.appinfo;

import util.SortKeyUtils;

import java.security.MessageDigest;
import java.util.Locale;

import iconloader.PackageKey;

public final class AppInfo implements PackageKey {
    /**
     * Stays empty until setLabel is given a non-null label whose derived key is non-null.
     */
    public String sortKey = "";

    public long lastUsedTime;

    public final String packageName;

    public String label;

    public String category;

    public String iconUrl;

    public AppInfo(String pkg) {
        packageName = pkg;
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        if (packageName != null) {
            final byte[] bytes = packageName.getBytes(CHARSET);
            messageDigest.update(bytes);
        }
    }

    public final void setLabel(String label) {
        if (label == null) {
            this.label = "";
            return;
        }

        this.label = label;

        // Cleared first so that a null key from SortKeyUtils leaves an empty key rather than one
        // from an earlier label.
        this.sortKey = "";
        String key = SortKeyUtils.getSortKey(label.toUpperCase(Locale.getDefault()));
        // Keys not starting with a letter are grouped under "#"
        if (key != null && key.length() > 0 && !Character.isLetter(key.charAt(0))) {
            key = "#" + key;
        }
        if (key != null) {
            this.sortKey = key;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        return this == obj || packageName.equals(((AppInfo) obj).packageName);
    }
}
