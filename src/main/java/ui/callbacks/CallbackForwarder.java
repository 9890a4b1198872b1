package ui.callbacks;

import com.google.gson.h_2;

import factory.InstanceFactory;

import fancy.lib.ads.ui.view.NativeAppOpenTopBar;
import fancy.lib.common.ui.activity.PerformCleanActivity;
import fancy.lib.photocompress.ui.activity.PhotoCompressingActivity$CompressCallback;

/**
 * The type of target depends on the entry point used. onTrigger needs a compress callback, and
 * create needs a String.
 */
public final class CallbackForwarder implements NativeAppOpenTopBar.Listener, PerformCleanActivity.CleanCallback, InstanceFactory {
    public final Object target;

    public CallbackForwarder(Object target) {
        this.target = target;
    }

    @Override // fancy.lib.ads.ui.view.NativeAppOpenTopBar.Listener
    public void onTrigger() {
        ((PhotoCompressingActivity$CompressCallback) this.target).this$0.finishCompressing();
    }

    @Override // factory.InstanceFactory
    public Object create() {
        // create never returns normally; it always throws an h_2 built from target.
        throw new h_2((String) this.target);
    }
}
