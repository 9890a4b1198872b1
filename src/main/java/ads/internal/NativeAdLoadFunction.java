/*
 * Function1 whose behaviour is chosen by kind. Kind 0 passes the Hc target and an InMobiNative
 * argument to Hc.c. Any other kind passes the ja_2 target and an a6_2 argument to ja_2.a. In both
 * cases the callee's return value is returned unchanged, and the target must have the type that
 * its branch casts to.
 */
package ads.internal;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hc;
import com.inmobi.media.a6_2;
import com.inmobi.media.ja_2;

import functions.Function1;

public final class NativeAdLoadFunction implements Function1 {
    public final int kind;
    public final Object target;

    public NativeAdLoadFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return Hc.c((Hc) target, (InMobiNative) value);
            default:
                return ja_2.a((ja_2) target, (a6_2) value);
        }
    }
}
