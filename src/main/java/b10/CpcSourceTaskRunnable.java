/*
 * Runnable that chooses its job by kind over unrelated targets. Kind 0 moves the cleaner main
 * screen to step 3, and kinds 1 and 2 hand the target to static methods of h_2 and t3_2. Any other
 * kind treats the target as a referrer string and works out a paid-click source from it. It then
 * pushes that source into remote-config custom signals.
 */
package b10;

import android.net.UrlQuerySanitizer;
import android.text.TextUtils;

import com.applovin.impl.t3_2;

import common.AppContext;
import common.AppContextHolder;
import common.AppIdUtils;

import app.remoteconfig.CustomConditionManager;
import app.remoteconfig.CustomSignals;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.HashMap;

public final class CpcSourceTaskRunnable implements Runnable {
  // Selects which action this instance performs.
  public final int kind;

  public final Object target;

  public CpcSourceTaskRunnable(Object target, int what) {
    this.kind = what;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((WhatsAppCleanerMainActivity) target).showStep(3);
        return;

      case 1:
        com.applovin.impl.mediation.h_2 mediationTask = (com.applovin.impl.mediation.h_2) target;
        com.applovin.impl.mediation.h_2.k(mediationTask);
        return;

      case 2:
        t3_2 adView = (t3_2) target;
        t3_2.d(adView);
        return;
      default:
        String referString = (String) target;
        String cpcSource = null;
        AppContext appContext = AppContextHolder.context;
        // A Facebook app id found by AppIdUtils takes priority: the source becomes "meta" and the
        // referrer is not parsed.
        if (AppIdUtils.find(appContext,
            appContext.getString(R.string.facebook_app_id)) != null) {
          cpcSource = "meta";
        } else if (!TextUtils.isEmpty(referString)) {
          UrlQuerySanitizer query = new UrlQuerySanitizer();
          // UrlQuerySanitizer drops parameters that were never registered unless this is enabled,
          // so without it gclid and the others would never be found.
          query.setAllowUnregisteredParamaters(true);
          query.parseQuery(referString);
          // Any one of the three click-id parameters is enough. For example,
          // "utm_source=x&gclid=abc" yields google_ads, while "utm_source=x" leaves the source
          // null.
          if (query.getValue("gclid") != null
              || query.getValue("gbraid") != null
              || query.getValue("wbraid") != null) {
            cpcSource = "google_ads";
          }
        }
        CustomSignals.Builder builder = new CustomSignals.Builder();
        HashMap values = builder.values;
        // th_is_cpc is set to "true" on every call, even when no source was found and
        // th_cpc_source is stored as null.
        values.put("th_is_cpc", String.valueOf(true));
        values.put("th_cpc_source", cpcSource);
        CustomConditionManager.updateCustomConditions(new CustomSignals(builder));
    }
  }
}
