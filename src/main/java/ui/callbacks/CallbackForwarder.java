package ui.callbacks;

import com.google.gson.JsonIOException;

import reflection.InstanceConstructor;

import fancy.lib.ads.ui.view.NativeAppOpenTopBar;
import fancy.lib.common.ui.activity.PerformCleanActivity;
import fancy.lib.photocompress.ui.activity.PhotoCompressingActivity;

/**
 * The type of target depends on the entry point used. onTrigger needs a compress callback, and
 * d needs a String.
 */
public final class CallbackForwarder implements NativeAppOpenTopBar.Listener, PerformCleanActivity.CleanCallback, InstanceConstructor {
    public final Object target;

    public CallbackForwarder(Object target) {
        this.target = target;
    }

    @Override // fancy.lib.ads.ui.view.NativeAppOpenTopBar.Listener
    public void onTrigger() {
        ((PhotoCompressingActivity.CompressAnimatorListener) this.target).owner.finishCompressing();
    }

    @Override // fancy.lib.common.ui.activity.PerformCleanActivity.CleanCallback
    public void a() {
        onTrigger();
    }

    @Override // reflection.InstanceConstructor
    public Object d() {
        // d never returns normally; it always throws a JsonIOException built from target.
        throw new JsonIOException((String) this.target);
    }
}
