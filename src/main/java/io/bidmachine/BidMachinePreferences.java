/*
 * Keeps a single SharedPreferences handle named BidMachinePref and reads long values, with -1
 * standing for an absent key.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import util.PreferenceUtils;

public abstract class BidMachinePreferences {
    public static SharedPreferences a;

    public static SharedPreferences get(Context context) {
        // Created on the first call; later calls return the same handle whatever context they
        // pass.
        if (a == null) {
            a = context.getSharedPreferences("BidMachinePref", Context.MODE_PRIVATE);
        }
        return a;
    }

    public static Long b(SharedPreferences sharedPreferences, String key) {
        // -1 is the missing marker, so a stored -1 also reads back as null.
        long value = PreferenceUtils.getLong(sharedPreferences, key, -1L);
        if (value != -1) {
            return Long.valueOf(value);
        }
        return null;
    }
}
