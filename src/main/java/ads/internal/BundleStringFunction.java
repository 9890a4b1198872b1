/*
 * Two-argument function that casts its inputs to Bundle and String and returns zc_2.a of them.
 */
package ads.internal;

import android.os.Bundle;

import com.inmobi.media.zc_2;

import ia0.p_2;

public final class BundleStringFunction implements p_2 {
    @Override // ia0.p_2
    public final Object invoke(Object bundle, Object str) {
        return zc_2.a((Bundle) bundle, (String) str);
    }
}
