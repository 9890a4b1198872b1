/*
 * Takes a Boolean result and posts a DeferredAction, built from the activity and that result, to
 * the activity's handler with a 500 ms delay. The action is wrapped in a runnable that receives
 * the activity through a WeakReference.
 */
package app.videocompress.listener;

import android.os.Handler;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

import tasks.DeferredAction;

public final class BooleanResultConsumer implements Consumer {
    public final VideoCompressingActivity activity;

    public BooleanResultConsumer(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        VideoCompressingActivity videoCompressingActivity = this.activity;
        Handler handler = videoCompressingActivity.handler;
        DeferredAction deferredAction = new DeferredAction(1, videoCompressingActivity, bool);
        WeakReference reference = new WeakReference<>(videoCompressingActivity);
        // The action runs on the handler's thread no earlier than 500 ms after accept returns, not
        // inside accept.
        handler.postDelayed(new com.ironsource.sdk.controller.ActivityGuardedRunnable(1, reference, deferredAction), 500L);
    }
}
