/*
 * Holds one target object used, depending on its type, as a title-bar button handler that
 * refreshes the browser tab list, or as a supplier of a network load failure message. It can also
 * be an event that passes i0_2 data to a b_2 listener, a recommended-feature click that opens
 * video compression and logs analytics, or a messaging success callback. Each method casts the
 * target to its own type.
 */
package app.crypto.serializers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import analytics.AnalyticsTracker;

import contract.ManageTabPresenter;

import core.StringConcat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.HashMap;

import logging.MessageSupplier;

import recommend.RecommendClickListener;
import recommend.RecommendedFeature;

import ul.m0_2;

import z20.i0_2;

public final class VideoCompressEntry implements c30.q_2.a_2, MessageSupplier, TitleBar.OnButtonClickListener, OnSuccessListener, RecommendClickListener {
    public final Object target;

    @Override
    public final void onButtonClick(View view) {
        PresentableBaseActivity activity = (WebBrowserManageTabActivity) this.target;
        int marker = WebBrowserManageTabActivity.sInitMarker;
        ((ManageTabPresenter) activity.presenterDelegate.getPresenter()).updateTabList();
    }

    @Override
    public final Object get() {
        // Same message form as NetworkSpeedEntry.get: target "wifi" gives "Network (wifi) load
        // fail!".
        return StringConcat.concat("Network (", (String) this.target, ") load fail!");
    }

    @Override
    public final void invoke(Object t) {
        i0_2 data = (i0_2) this.target;
        ((b_2) t).a(data);
        int value = data.a;
    }

    @Override
    public void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) this.target;
        Context context = feature.context;
        Intent intent = new Intent(context, VideoCompressMainActivity.class);
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Analytics is sent after the activity start, with the source name as "from" and
        // "video_compress" as "to".
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", RecommendedFeature.sourceName(feature.source));
        map.put("to", "video_compress");
        tracker.sendEvent("CLK_RecommendedFeature", map);
    }

    @Override
    public void onSuccess(Object object) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        m0_2 result = (m0_2) object;
        // The result's f() runs only when the messaging instance's f.a() check passes; otherwise
        // nothing happens.
        if (firebaseMessaging.f.a()) {
            result.f();
        }
    }

    /**
     * event is not kept; only data becomes the target.
     */
    public VideoCompressEntry(b_2.a_2 event, i0_2 data) {
        super();
        this.target = data;
    }

    public VideoCompressEntry(Object target) {
        super();
        this.target = target;
    }
}
