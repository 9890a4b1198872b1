/*
 * Provides the ordinal-indexed case table a switch over consent values reads. The static block
 * fills a ConsentType table by ordinal and a second table by fixed index; each write sits in its
 * own try, so a NoSuchFieldError leaves that slot at zero instead of failing class initialization.
 */
package app.ads.omsdk;

public abstract class ConsentSwitchMap {
    public static final int[] $SwitchMap$app$ads$omsdk$ConsentType;

    static {
        // Built for ConsentType but not stored; the stored map covers a three-value constant set.
        int[] iArr = new int[ConsentType.values().length];
        // Case numbers start at 1, so a zero slot means no case matches.
        try {
            iArr[ConsentType.COPPA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConsentType.NON_PERSONALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ConsentType.GDPR_NO_CONSENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ConsentType.CCPA_OPT_OUT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ConsentType.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        // Sized by the length of the array u_2.b(3) returns; slots 0 to 2 then receive cases 1 to
        // 3.
        int[] iArr2 = new int[androidx.datastore.preferences.protobuf.u_2.b(3).length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused8) {
        }
        // Only this second table is published through the field.
        $SwitchMap$app$ads$omsdk$ConsentType = iArr2;
    }
}
