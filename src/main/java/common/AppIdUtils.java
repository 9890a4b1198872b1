package common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Meta install referrer: the Facebook, Instagram and Facebook Lite apps answer, for this app's
 * Facebook app id, with the referrer of an install that came from one of their ads.
 */
public final class AppIdUtils {
    private static final String[] PROVIDERS = {
            "com.facebook.katana.provider.InstallReferrerProvider",
            "com.instagram.contentprovider.InstallReferrerProvider",
            "com.facebook.lite.provider.InstallReferrerProvider"};

    /** The first referrer a Meta app holds for appId, or null when none has one. */
    public static String find(Context context, String appId) {
        if (appId == null || appId.isEmpty()) {
            return null;
        }
        for (String authority : PROVIDERS) {
            Uri uri = Uri.parse("content://" + authority + "/" + appId);
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{"install_referrer", "is_ct", "actual_timestamp"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String referrer = cursor.getString(cursor.getColumnIndex("install_referrer"));
                    if (referrer != null) {
                        return referrer;
                    }
                }
            } catch (RuntimeException e) {
                // That app is not installed, or it does not let this app read its provider.
            }
        }
        return null;
    }
}
