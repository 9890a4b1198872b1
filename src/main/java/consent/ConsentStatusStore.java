/*
 * Reads the consent status name cached by the UMP listeners and turns it back into an integer
 * code.
 */
package consent;

import android.content.ContextWrapper;
import android.text.TextUtils;

import prefs.PreferenceConfig;

public final class ConsentStatusStore {
    public static final PreferenceConfig prefStore = new PreferenceConfig("th_ump_config");

    public static int getLastConsentStatus(ContextWrapper context) {
        String consentStatus = prefStore.getString(context, "last_consent_status", null);
        if (!TextUtils.isEmpty(consentStatus)) {
            switch (consentStatus) {
                case "Required":
                    return 3;
                case "Obtained":
                    return 4;
                case "NotRequired":
                    return 2;
                default:
                    break;
            }
        }
        // Null, empty or unrecognised names fall back to 1, which never lets handleUmp take its
        // shortcut. For example, a stored "Obtained" returns 4.
        return 1;
    }
}
