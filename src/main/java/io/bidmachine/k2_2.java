/*
 * One stored object serves three roles, and each method casts it to its own type. As a message
 * supplier it reports that a network config loaded, as a refresh listener it reloads a web view,
 * and as a card click listener it opens the battery info screen.
 */
package io.bidmachine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cards.BatteryInfoCard;

import core.StringConcat;

import com.welvelix.common.ui.activity.WebViewActivity;

import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;

public final class k2_2 implements logging.MessageSupplier, cards.CardClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final Object a;

    public k2_2(Object target) {
        this.a = target;
    }

    @Override
    public Object get() {
        return StringConcat.concat("Load network from json config completed successfully: ", ((NetworkConfig) a).getNetworkKey());
    }

    @Override
    public void onRefresh() {
        ((WebViewActivity) a).webView.reload();
    }

    @Override
    public void onClick(View v) {
        final BatteryInfoCard card = (BatteryInfoCard) a;
        final Context context = card.context;
        Intent intent = new Intent(context, BatteryInfoMainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context, and throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
