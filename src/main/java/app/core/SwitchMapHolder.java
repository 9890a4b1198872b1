package app.core;

import ads_mobile_sdk.mq1;

// Maps mq1 constants to the case numbers of a switch.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$ads_mobile_sdk$mq1;

    static {
        int[] cases = new int[mq1.values().length];
        try {
            // If NATIVE is missing, slot 1 stays zero, which matches no case.
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mq1 nativeFormat = mq1.NATIVE;
            cases[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads_mobile_sdk$mq1 = cases;
    }
}
