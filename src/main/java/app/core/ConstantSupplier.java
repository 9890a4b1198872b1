/*
 * Returns an object chosen by the type fixed at construction: type 0 gives Build.FINGERPRINT after
 * a non-null check, and any other type gives a new ji2.
 */
package app.core;

import ads_mobile_sdk.ji2;

import android.os.Build;

public final class ConstantSupplier implements InstanceProvider {
    public final int type;

    public ConstantSupplier(int i) {
        this.type = i; }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                String FINGERPRINT = Build.FINGERPRINT;
                Checks.checkNotNull(FINGERPRINT);
                return FINGERPRINT;
            default:
                return new ji2();
        }
    }
}
