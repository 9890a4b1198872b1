package listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Resume button of the paused-subscription dialog: opens the store's subscription page of the sku.
 */
public final class ResumeClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String sku;

    public ResumeClickListener(Activity activity, String sku) {
        this.activity = activity;
        this.sku = sku;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon()
                .appendQueryParameter("sku", sku)
                .appendQueryParameter("package", activity.getPackageName()).build();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
            // no browser or store to show it
        }
    }
}
