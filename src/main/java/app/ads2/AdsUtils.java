/*
 * Collects three small helpers. buildString joins two strings into a new builder, and checkAds
 * walks the shared listener registry, touching each entry. extract casts its source to KeyHolder,
 * then validates and returns the key data that the holder carries.
 */
package app.ads2;

import android.app.Activity;

import crypto.KeyData;
import crypto.KeyHolder;
import crypto.KeyManager;

import io.bidmachine.u1_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class AdsUtils implements KeyManager.Extractor {
    /**
     * For example, ("ab", "cd") gives a builder holding "abcd" that the caller can keep appending
     * to; a null argument is appended as the text "null".
     */
    public static StringBuilder buildString(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public void checkAds(Activity activity) {
        ArrayList listeners = AdListenerRegistry.instance.listeners;
        if (!listeners.isEmpty()) {
            int size = listeners.size();
            int i = 0;
            // The size is read once before the loop, so only the entries present at the start are
            // visited.
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                // each registered listener must be non-null
                ((AdRewardListener) listener).getClass();
            }
        }
    }

    @Override
    public KeyData extract(u1_2 source) throws GeneralSecurityException {
        // If source is not a KeyHolder, this throws ClassCastException. If validate throws
        // GeneralSecurityException, that propagates and nothing is returned.
        KeyData keyData = ((KeyHolder) source).keyData;
        KeyHolder.validate(keyData);
        return keyData;
    }
}
