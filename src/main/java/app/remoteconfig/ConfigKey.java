package app.remoteconfig;

import android.text.TextUtils;

/**
 * A remote config key: an optional group prefix, the key parts, and the suffixes (such as
 * language and region) to try before the plain name.
 */
public class ConfigKey {
    public String prefix;
    public String[] keys;
    public String[] suffixes = new String[]{null};

    public ConfigKey() {
    }

    public ConfigKey(String key) {
        this(null, new String[]{key});
    }

    public ConfigKey(String prefix, String[] keys) {
        this.prefix = prefix;
        this.keys = keys;
    }

    /** The plain name: prefix and key parts joined with "_". */
    public String name() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            sb.append(prefix);
        }
        if (keys != null) {
            for (String key : keys) {
                if (sb.length() > 0) {
                    sb.append('_');
                }
                sb.append(key);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return name();
    }
}
