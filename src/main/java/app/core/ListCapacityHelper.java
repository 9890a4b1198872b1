/*
 * Fetches the list stored at an offset in obj; if flag a is false, it stores a copy there and
 * returns that copy instead.
 */
package app.core;

import ads_mobile_sdk.hh3;
import ads_mobile_sdk.ih3;

public final class ListCapacityHelper implements ListSchema {
    public static MutableProtoList ensureCapacity(long offset, Object obj) {
        MutableProtoList list = (MutableProtoList)ih3.c.f(obj, offset);
        if (((ads_mobile_sdk.j_2)list).a) return list;
        int size = list.size();
        // An empty list gets capacity 10, any other size is doubled; size 4 yields 8.
        list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        ih3.c.a(offset, obj, list);
        return list;
    }
}
