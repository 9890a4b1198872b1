/*
 * Wraps one target object used by three callbacks. For a message-bar action it is a tab-manage
 * activity whose presenter runs a background task. For a click it is a recommended feature: the
 * click turns on the toolbar, removes the clicked view and logs analytics. On success it is a
 * messaging instance that handles a received cloud message. Each callback casts the target to its
 * own type.
 */
package app.crypto.serializers;

import android.view.View;
import android.view.ViewGroup;

import analytics.AnalyticsTracker;

import contract.ManageTabPresenter;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

import java.util.HashMap;

import recommend.RecommendClickListener;
import recommend.RecommendedFeature;

import toolbar.ToolbarController;

public final class RecommendedTipHandler implements c30.q_2.a_2, BrowserMessageBar.ActionListener, OnSuccessListener, RecommendClickListener {
    public final Object target;

    @Override
    public final void onAction() {
        PresentableBaseActivity activity = (WebBrowserManageTabActivity) this.target;
        int marker = WebBrowserManageTabActivity.sInitMarker;
        ((ManageTabPresenter) activity.presenterDelegate.getPresenter()).runBackgroundTask();
    }

    @Override
    public final void invoke(Object object) {
        ((b_2) object).getClass();
    }

    @Override
    public void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) this.target;
        ToolbarController.getInstance(feature.context).enable();
        ((ViewGroup) view.getParent()).removeView(view);
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        // The event records the source as its readable name and the fixed destination "toolbar".
        map.put("from", RecommendedFeature.sourceName(feature.source));
        map.put("to", "toolbar");
        tracker.sendEvent("CLK_RecommendedFeature", map);
    }

    @Override
    public void onSuccess(Object object) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        CloudMessage cloudMessage = (CloudMessage) object;
        com.google.firebase.messaging.a_2 instance = FirebaseMessaging.m;
        firebaseMessaging.getClass();
        // A null message skips both steps; otherwise its f field goes to ul.w_2.b before
        // firebaseMessaging.f() runs.
        if (cloudMessage != null) {
            ul.w_2.b(cloudMessage.f);
            firebaseMessaging.f();
        }
    }

    /**
     * event and time are not kept; only value becomes the target.
     */
    public RecommendedTipHandler(b_2.a_2 event, Object value, long time) {
        super();
        this.target = value;
    }

    public RecommendedTipHandler(Object object) {
        super();
        this.target = object;
    }
}
