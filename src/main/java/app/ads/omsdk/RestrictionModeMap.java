/*
 * Holds two ordinal-indexed case tables for switch statements. The first maps the RestrictionMode
 * constants strict, moderate and open to cases 1, 2 and 3 by ordinal; the second fills slots 0 to
 * 2 by fixed index. Each write catches NoSuchFieldError so a missing constant leaves a zero slot.
 */
package app.ads.omsdk;

import io.bidmachine.protobuf.sdk.RestrictionMode;

public abstract class RestrictionModeMap {
    public static final int[] $SwitchMap$io$bidmachine$protobuf$sdk$RestrictionMode;
    public static final int[] secondarySwitchMap;

    static {
        // Sized by the enum, so any other constant keeps slot value 0, the no-match case.
        int[] iArr = new int[RestrictionMode.values().length];
        try {
            iArr[RestrictionMode.RESTRICTION_MODE_STRICT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RestrictionMode.RESTRICTION_MODE_MODERATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RestrictionMode.RESTRICTION_MODE_OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$io$bidmachine$protobuf$sdk$RestrictionMode = iArr;
        // Sized by the length of the array u_2.b(3) returns.
        int[] iArr2 = new int[androidx.datastore.preferences.protobuf.u_2.b(3).length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        secondarySwitchMap = iArr2;
    }
}
