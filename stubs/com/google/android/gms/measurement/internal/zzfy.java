// Stand-in for the Google Analytics for Firebase measurement SDK's flag registry (com.google.android.gms.measurement.internal.zzfy).
package com.google.android.gms.measurement.internal;

import java.util.Collections;
import java.util.List;

public final class zzfy {
    // The registered flags; no measurement service is present, so none are.
    public static final List<Object> a = Collections.emptyList();

    private zzfy() {
    }
}
