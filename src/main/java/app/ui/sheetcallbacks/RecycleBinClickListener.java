/*
 * Title bar button handler that opens the similar-photo recycle bin from the main similar-photo
 * screen, plus a supplier of log text chosen by type. The button handler ignores the type and
 * always casts the target to the main screen.
 */
package app.ui.sheetcallbacks;

import android.content.Intent;
import android.view.View;

import adevents.AdFormats;
import adevents.InterstitialAdEvent;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;

import io.bidmachine.AdResponse;

import suppliers.ValueSupplier;

public final class RecycleBinClickListener implements TitleBar.OnButtonClickListener, ValueSupplier {

    public final int type;
    public final Object target;

    public RecycleBinClickListener(Object t, int type) {
        this.type = type;
        target = t;
    }

    @Override
    public void b(View view) {
        SimilarPhotoMainActivity mainActivity = (SimilarPhotoMainActivity) target;
        Intent intent = new Intent(mainActivity, SimilarPhotoRecycleBinActivity.class);
        mainActivity.startActivity(intent);
    }

    @Override
    public Object get() {
        switch (type) {
            default: {
                InterstitialAdEvent interstitialAd = (InterstitialAdEvent) target;
                // The default text names the interstitial's format; type 1 passes the ad response
                // to a static helper and returns its result.
                return "onAdShown (" + AdFormats.nameOf(interstitialAd.format) + ")";
            }
            case 1: {
                return AdResponse.g((AdResponse) target);
            }
        }
    }

}
