/*
 * Builds suffixes from two optional parts, most specific first. Parts "a" and "b" give ["a_b",
 * "a", "b"], and only "a" gives ["a"]. With both parts empty, suffixes is left untouched.
 */
package app.remoteconfig;

import android.text.TextUtils;

import java.util.ArrayList;

public final class KeyVariants extends ConfigKey {
    public KeyVariants(String key, String part1, String part2, String[] keys) {
        super(key, keys);
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(part1) && !TextUtils.isEmpty(part2)) {
            arrayList.add(part1 + "_" + part2);
        }
        if (!TextUtils.isEmpty(part1)) {
            arrayList.add(part1);
        }
        if (!TextUtils.isEmpty(part2)) {
            arrayList.add(part2);
        }
        if (arrayList.size() > 0) {
            this.suffixes = (String[]) arrayList.toArray(new String[0]);
        }
    }
}
