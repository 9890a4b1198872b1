// Stand-in for Firebase Installations (com.google.firebase.installations.FirebaseInstallations): makes this install's id locally, for the process's life; no backend registers it.
package com.google.firebase.installations;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstallations implements FirebaseInstallationsApi {

    private String id;

    @Override
    public synchronized Task<String> getId() {
        if (id == null) {
            id = newId();
        }
        return Tasks.forResult(id);
    }

    // 22 URL-safe base64 characters from 17 random bytes, the first four bits set to 0111.
    private static String newId() {
        byte[] bytes = new byte[17];
        new SecureRandom().nextBytes(bytes);
        bytes[0] = (byte) (0x70 | (bytes[0] & 0x0F));
        String encoded = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return encoded.substring(0, 22);
    }
}
