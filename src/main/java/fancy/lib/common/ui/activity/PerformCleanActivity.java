package fancy.lib.common.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;



import app.ui.click.PerformCleanRunnable;
import cleanresult.ResultInfo;
import interstitial.InterstitialAdHelper;
import logging.Logger;
import result.ResultDetail;

/**
 * A screen that scans or cleans and then hands over to its result page: {@link #showCleanResult(int, int,
 * ResultInfo, ResultDetail, View, int)} puts the page over the given container after a delay.
 */
public abstract class PerformCleanActivity<P> extends AppBaseActivity<P> {
    public static final Logger logger = new Logger("PerformCleanActivity");

    /** Told when the step before the result page (e.g. an interstitial) is over. */
    public interface CleanCallback {
        void a();
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Fragment resultFragment;
    public boolean resumed;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void postToUi(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Shows the interstitial of scene A (when the ads manager allows one and has it), then puts the
     * result page (kind, texts, placement, the screen's icon) into the container view after delayMillis.
     */
    public void showCleanResult(int kind, int containerId, ResultInfo info, ResultDetail detail, View icon, int delayMillis) {
        logger.debug("Show result page " + kind + ", ad keys: " + getInterstitialAdKeyA() + "/" + getInterstitialAdKeyB());
        ImageView iconView = icon instanceof ImageView ? (ImageView) icon : null;
        InterstitialAdHelper.showAd(this, getInterstitialAdKeyA(), new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public void onFinished() {
                mainHandler.postDelayed(new PerformCleanRunnable(PerformCleanActivity.this, kind, info, detail, iconView, containerId), delayMillis);
            }
        });
    }

    /** Leaving the result page shows the interstitial of scene B first. */
    @Override
    public void onBackPressed() {
        if (resultFragment == null) {
            super.onBackPressed();
            return;
        }
        InterstitialAdHelper.showAd(this, getInterstitialAdKeyB(), new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public void onFinished() {
                PerformCleanActivity.super.onBackPressed();
            }
        });
    }

    /** The same hand-off, as the Wi-Fi screens call it. */
    public void openResultPage(int kind, int containerId, ResultInfo info, ResultDetail detail, View icon, int delayMillis) {
        showCleanResult(kind, containerId, info, detail, icon, delayMillis);
    }

    /** The screen's step that opens its result page. */
    public void startCleanResult() {
        showCleanResult();
    }

    public void showCleanResult() {
    }

    // Interstitial placement keys before (A) and after (B) the result page; screens override one of the names.

    public String getInterstitialAdKeyA() {
        return getInterstitialAdIdA();
    }

    public String getInterstitialAdIdA() {
        return getStartTrackingKey();
    }

    public String getStartTrackingKey() {
        return null;
    }

    public String getInterstitialAdKeyB() {
        return getInterstitialAdIdB();
    }

    public String getInterstitialAdIdB() {
        return getEndTrackingKey();
    }

    public String getEndTrackingKey() {
        return null;
    }
}
