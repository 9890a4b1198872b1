/*
 * Shared singleton serving two lookups. zza touches zzfy.a, then returns zzpc.zzal() cast to int
 * and boxed as Integer. getValue maps the codes 0 to 5, in order, onto s30_2 constants from
 * UNSPECIFIED through TAILORED_WARNING_SUSPICIOUS.
 */
package app.core;

import ads_mobile_sdk.s30_2;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import lookup.NumberLookup;
import supplier.FlagSupplier;

import java.util.List;

public final class TailoredWarningMapper implements ValueProvider, FlagSupplier, NumberLookup {

    public static final TailoredWarningMapper INSTANCE = new TailoredWarningMapper();

    @Override
    public Object zza() {
        // Reading the field makes sure zzfy is initialized.
        List list = zzfy.a;
        // The int result is autoboxed to Integer for the Object return type.
        return (int) zzpc.zzal();
    }

    @Override
    public Object getValue(int i) {
        Object obj = null;
        switch (i) {
            case 0:
                obj = s30_2.UNSPECIFIED;
                break;
            case 1:
                obj = s30_2.TAILORED_WARNING_CT_BASE;
                break;
            case 2:
                obj = s30_2.TAILORED_WARNING_CT;
                break;
            case 3:
                obj = s30_2.TAILORED_WARNING_CT_ACCOUNT_INFO;
                break;
            case 4:
                obj = s30_2.TAILORED_WARNING_SUSPICIOUS_BASE;
                break;
            case 5:
                obj = s30_2.TAILORED_WARNING_SUSPICIOUS;
                break;
        }
        // Codes outside 0..5, such as -1 or 6, leave obj null and fall back to UNSPECIFIED, the
        // same result as code 0.
        return obj != null ? obj : s30_2.UNSPECIFIED;
    }
}
