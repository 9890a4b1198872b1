package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import consent.ConsentStatusStore;
import consent.UmpConsentHelper;
import fancy.lib.common.ui.activity.AppBaseActivity;

/** Consent: the status the request returns is cached in th_ump_config, and a cached one lets the app go on at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentTest {

    public static class Screen extends AppBaseActivity<Object> {
    }

    @Test
    public void consentStatusIsCachedAndThenUsedAtOnce() {
        Screen activity = Robolectric.buildActivity(Screen.class).setup().get();
        final int[] completed = {0};
        UmpConsentHelper.handleUmp(activity, () -> completed[0]++);
        // The request answers later, on the main thread.
        assertEquals(0, completed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, completed[0]);
        // Outside the EEA no consent is required, and that is what is cached.
        assertEquals(2, ConsentStatusStore.getLastConsentStatus(activity));

        SharedPreferences prefs = activity.getSharedPreferences("th_ump_config", 0);
        prefs.edit().putBoolean("use_last_consent_status_enabled", true).commit();
        UmpConsentHelper.handleUmp(activity, () -> completed[0]++);
        // The cached status lets the app go on without waiting for the request.
        assertEquals(2, completed[0]);
    }
}
