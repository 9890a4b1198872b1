/*
 * Mapper that casts its input to QueryResult and converts it with vh2.a.
 */
package app.core;

import ads_mobile_sdk.vh2;

public final class QueryResultMapper implements functional.Mapper {

    @Override
    public final Object apply(Object obj) {
        return vh2.a((QueryResult) obj);
    }
}
