package manager;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppContext;
import common.AppContextHolder;
import license.LicenseChecker;
import logging.Logger;
import model.PurchaseData;

/**
 * The license controller: the purchases stored for each sku group (none until the billing service
 * reports one) and the license checker.
 */
public final class CrashReporterConfig {
    public static final Logger logger = new Logger("LicenseController");
    private static volatile CrashReporterConfig instance;
    public final AppContext context;
    public final LicenseChecker licenseChecker = new LicenseChecker();

    private CrashReporterConfig(AppContext context) {
        this.context = context;
    }

    public static CrashReporterConfig getInstance() {
        if (instance == null) {
            synchronized (CrashReporterConfig.class) {
                if (instance == null) {
                    instance = new CrashReporterConfig(AppContextHolder.context);
                }
            }
        }
        return instance;
    }

    /** The stored purchase of the sku group, or null when there is none. */
    public PurchaseData getPurchaseData(String skuGroup) {
        SharedPreferences preferences = context.getSharedPreferences("license", 0);
        String json = preferences == null ? null : preferences.getString("purchase_data_" + skuGroup, null);
        if (json == null) {
            return null;
        }
        try {
            return new PurchaseData(new JSONObject(json));
        } catch (JSONException e) {
            logger.error("Bad stored purchase data", e);
            return null;
        }
    }
}
