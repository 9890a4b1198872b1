// Stand-in for Firebase core (com.google.firebase.FirebaseApp): the default app, handing out its components.
package com.google.firebase;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private final FirebaseInstallations installations = new FirebaseInstallations();

    /**
     * Never throws here, unlike the real call made before Firebase is initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public <T> T get(Class<T> component) {
        if (component == FirebaseInstallationsApi.class) {
            return component.cast(installations);
        }
        throw new IllegalArgumentException("No component registered for " + component.getName());
    }
}
