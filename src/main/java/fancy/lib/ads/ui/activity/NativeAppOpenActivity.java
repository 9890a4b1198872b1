/*
 * Shows a full-screen native ad for an app-open scene and reports the outcome through a
 * LoadCallback. Callers use start, which parks the callback in the DataHolder singleton under a
 * random key and passes only that key in the Intent. onCreate looks the callback up again, blocks
 * the back key, and then either creates an ad presenter and shows the top bar's loading state, or
 * finishes at once with onFailed. onDestroy releases the presenter and sends onDismiss, and
 * onSaveInstanceState re-stores the callback so a recreated instance can find it.
 */
package fancy.lib.ads.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t0_2;

import app.ads2.AdsManager;
import ui.callbacks.CallbackForwarder;
import app.remoteconfig.RemoteConfigManager;
import fancy.lib.ads.ui.view.NativeAppOpenTopBar;
import fancy.lib.common.ui.activity.AppBaseActivity;

import io.bidmachine.NativeAppOpenAdLoadListener;

import java.util.UUID;

import presenter.Presenter;

import holder.DataHolder;

import logging.Logger;

import applog.Loggers;

public class NativeAppOpenActivity extends AppBaseActivity<Presenter> {
    public static final Logger LOG = new Logger("NativeAppOpenActivity");
    public ViewGroup adContainer;
    public String sceneId;
    public String callbackId;
    public LoadCallback callback;
    public NativeAppOpenTopBar topBar;
    public AdsManager.NativeAdPresenter adHolder;
    public ViewGroup adPlaceholder;

    public static void start(Activity activity, String sceneId, LoadCallback callback) {
        String key = "native_app_open://callback/" + UUID.randomUUID();
        DataHolder.getInstance().put(callback, key);

        Intent intent = new Intent(activity, NativeAppOpenActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("data_repo_callback_id", key);
        activity.startActivity(intent);
    }

    @Override
    public final int getAdType() {
        return 15;
    }

    @Override
    public final View getRootView() {
        return findViewById(R.id.root_view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate with both animations set to 0, so the ad screen opens
        // without a transition.
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);
        setContentView(fancyclean.security.battery.phonemaster.R.layout.activity_native_app_open);

        View transAd = findViewById(fancyclean.security.battery.phonemaster.R.id.v_ad_area);
        adContainer = transAd.findViewById(fancyclean.security.battery.phonemaster.R.id.ll_ad_container);
        adPlaceholder = transAd.findViewById(fancyclean.security.battery.phonemaster.R.id.rl_native_ad_placeholder_5);

        topBar = findViewById(fancyclean.security.battery.phonemaster.R.id.top_bar);
        topBar.setCallback(new CallbackForwarder(this));

        sceneId = getIntent().getStringExtra("scene_id");
        callbackId = getIntent().getStringExtra("data_repo_callback_id");

        // Disable back key
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(true));

        // The callback was stored by start or by onSaveInstanceState; if nothing is found under
        // the key, the activity closes without reporting anything.
        callback = (LoadCallback) DataHolder.getInstance().get(callbackId);
        if (callback == null) {
            finish();
            return;
        }

        // A presenter is created only when the ad manager reports the secondary ad ready, and its
        // presence later decides whether onDestroy reports onDismiss.
        if (AdsManager.getInstance().isSecondaryReady()) {
            adHolder = AdsManager.getInstance().createNativePresenter(new NativeAppOpenAdLoadListener(this));
            Logger adLogger = Loggers.LOG;
            // The length of the loading phase comes from remote config with 3000 ms as the
            // fallback, and it is the delay before the task posted on the top bar runs.
            long loadingDuration = RemoteConfigManager.getInstance().getLong(3000L, "ads", "NativeAppOpenLoadingDuration");
            // Show the loading state until the delayed task runs
            topBar.continueText.setVisibility(View.INVISIBLE);
            topBar.progressBar.setVisibility(View.VISIBLE);
            topBar.nextIcon.setVisibility(View.GONE);
            // Resets the bar's finished flag together with the loading visibility, so every show
            // starts in the not-finished state.
            topBar.finished = false;
            topBar.postDelayed(new t0_2(topBar, 2), loadingDuration);
            callback.onShown();
        } else {
            LOG.info("Native ad is not ready, finish directly");
            // On this path adHolder stays null, so onDestroy will not send onDismiss after
            // onFailed.
            finish();
            callback.onFailed();
        }
    }

    @Override
    public final void onDestroy() {
        // The null check and the reset make the release happen at most once, and onDismiss fires
        // only for a show that created a presenter.
        if (adHolder != null) {
            adHolder.destroy();
            adHolder = null;

            callback.onDismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Puts the callback back under the same key, which a recreated instance reads again from
        // the unchanged Intent extra.
        DataHolder.getInstance().put(callback, callbackId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Outcome of one launch: onShown once the presenter is created, onFailed when no ad is ready,
     * and onDismiss when an activity holding a presenter is destroyed.
     */
    public interface LoadCallback {
        void onShown();
        void onDismiss();
        void onFailed();
    }
}
