/*
 * Transform that casts its input to SourceRecord and returns sh3.a of it, so input of any other
 * type throws ClassCastException.
 */
package app.core;

import ads_mobile_sdk.sh3;

import function.Transform;

public final class ResultMapper implements Transform {
    @Override
    public final Object apply(Object obj) {
        return sh3.a((SourceRecord) obj);
    }
}
