package app.crypto.serializers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;

import app.crypto.serializers.b_2;

import recommend.RecommendClickListener;
import recommend.RecommendedFeature;

/**
 * Target is a RecommendedFeature for onClick, or a g30.f_2 for invoke, depending on the
 * constructor used.
 */
public final class RecentAppEntry implements c30.q_2.a_2, RecommendClickListener {
    public final Object target;

    @Override
    public void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) this.target;
        Context context = feature.context;
        Intent intent = new Intent(context, RecentAppMainActivity.class);
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void invoke(Object object) {
        g30.f_2 data = (g30.f_2) this.target;
        b_2 listener = (b_2) object;
        listener.f(data);
    }

    /**
     * event is not kept; only data reaches the listener's f call.
     */
    public RecentAppEntry(b_2.a_2 event, g30.f_2 data) {
        super();
        this.target = data;
    }

    public RecentAppEntry(RecommendedFeature feature) {
        super();
        this.target = feature;
    }
}
