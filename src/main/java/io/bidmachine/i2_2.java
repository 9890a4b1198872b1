/*
 * Adapts one stored object to three callbacks, and each casts it to a different type. As a message
 * supplier it builds a network ad unit registration failure text, as a message-bar listener it
 * scrolls the downloads list to the top, and as a success listener it forwards the app set ID
 * result to c_2.a.
 */
package io.bidmachine;

import core.StringConcat;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.vungle.ads.internal.platform.c_2;

import fancy.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

public final class i2_2 implements logging.MessageSupplier, BrowserMessageBar.Listener, OnSuccessListener {

    public final Object a;

    public i2_2(Object target) {
        this.a = target;
    }

    @Override
    public void onActionClick() {
        ((WebBrowserDownloadsActivity) a).recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public Object get() {
        return StringConcat.concat("Network (", (String) a, ") adUnit register fail: format not provided");
    }

    @Override
    public void onSuccess(Object result) {
        c_2.a((c_2) a, (AppSetIdInfo) result);
    }

}
