/*
 * Shows a native ad as an interstitial screen with a count-down close button and reports the
 * outcome through a LoadCallback. It uses the same handoff as the app-open screen: start stores
 * the callback in DataHolder under a random key, and onCreate retrieves it and then either creates
 * a presenter and reports onShown, or finishes with onFailed. Back presses are ignored until
 * canClose turns true, which ProgressCountDownTimer sets through the close button's listener when
 * the count-down ends.
 */
package fancy.lib.ads.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import app.ads2.AdsManager;
import fancy.lib.ads.ui.view.CountDownProgressButton;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import io.bidmachine.q0_2;

import java.util.UUID;

import presenter.Presenter;

import holder.DataHolder;

import ui.callbacks.NativeInterstitialClickListener;

import logging.Logger;

public class NativeInterstitialActivity extends AppBaseActivity<Presenter> {
    public static final Logger LOG = new Logger("NativeInterstitialActivity");
    public ViewGroup adContainer;
    public String sceneId;
    public String callbackId;
    public LoadCallback callback;
    public AdsManager.NativeAdPresenter adHolder;
    public ViewGroup adPlaceholder;
    /**
     * Stays false until the close button's count-down finishes; the back callback reads it to
     * decide whether back may close the screen.
     */
    public boolean canClose;
    public CountDownProgressButton closeButton;

    public static void start(Activity activity, String sceneId, LoadCallback callback) {
        String key = "native_interstitial://callback/" + UUID.randomUUID();
        DataHolder.getInstance().put(callback, key);

        Intent intent = new Intent(activity, NativeInterstitialActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("data_repo_callback_id", key);
        activity.startActivity(intent);
    }

    @Override
    public final int getAdType() {
        return 15;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_interstitial);

        View transAd = findViewById(R.id.v_ad_area);
        adContainer = transAd.findViewById(R.id.ll_ad_container);
        adPlaceholder = transAd.findViewById(R.id.rl_native_ad_placeholder_5);

        closeButton = findViewById(R.id.btn_close);
        // ProgressCountDownTimer casts this callback to NativeInterstitialClickListener to reach
        // this activity, so the callback set here must stay of that type.
        closeButton.setCallback(new NativeInterstitialClickListener(this));

        sceneId = getIntent().getStringExtra("scene_id");
        callbackId = getIntent().getStringExtra("data_repo_callback_id");

        // Disable back key until the activity may be closed
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Before the count-down completes the press is consumed and nothing happens; after
                // it completes, back finishes the activity.
                if (canClose) {
                    finish();
                }
            }
        });

        callback = (LoadCallback) DataHolder.getInstance().get(callbackId);
        // If no callback is stored under the key, the activity closes without reporting anything.
        if (callback == null) {
            finish();
            return;
        }

        if (AdsManager.getInstance().isSecondaryReady()) {
            adHolder = AdsManager.getInstance().createNativePresenter(new q0_2(this));
            callback.onShown();
        } else {
            LOG.info("Native ad is not ready, finish directly");
            finish();
            callback.onFailed();
        }
    }

    @Override
    public final void onDestroy() {
        // onDismiss is sent only when a presenter was created, so the not-ready path that already
        // reported onFailed gets no second callback.
        if (adHolder != null) {
            adHolder.destroy();
            adHolder = null;

            callback.onDismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Re-stores the callback under the same key so a recreated instance can find it again
        // through the Intent extra.
        DataHolder.getInstance().put(callback, callbackId);
        super.onSaveInstanceState(outState);
    }

    public interface LoadCallback {
        void onShown();
        void onDismiss();
        void onFailed();
    }
}
