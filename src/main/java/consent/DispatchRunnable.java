/*
 * Runs one of several deferred actions picked by taskType, casting arg and extra to the types each
 * action needs. Type 0 is the success step of a full consent request. It loads the consent form
 * and shows it if the SDK requires it. Once the form is dismissed or fails, a CompletionRunnable
 * calls the caller's CompletionCallback. The other types forward their two arguments to calls on
 * other components.
 */
package consent;

import android.webkit.WebView;

import audio.AudioEventDispatcher;

import com.applovin.impl.q8_2;
import com.google.android.ump.UserMessagingPlatform;

import fancy.lib.common.ui.activity.AppBaseActivity;

import media.MediaUtil;

import util.ResultCallback;

public final class DispatchRunnable implements Runnable {
    public final int taskType;
    public final Object arg;
    public final Object extra;

    public DispatchRunnable(int taskType, Object arg, Object extra) {
        this.taskType = taskType;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int type = taskType;
        Object arg1 = arg;
        Object arg2 = extra;
        switch (type) {
            case 0:
                CompletionCallback callback = (CompletionCallback) arg1;
                AppBaseActivity activity = (AppBaseActivity) arg2;
                // Type 0 makes the CompletionRunnable call onComplete, and it skips the call if
                // the callback is null.
                CompletionRunnable completionRunnable = new CompletionRunnable(callback, 0);
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new LoadAndShowFormListener(activity, completionRunnable));
                return;
            case 1:
                q8_2.e((q8_2) arg1, (WebView) arg2);
                return;
            case 2:
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) arg1;
                String decoderName = (String) arg2;
                io.bidmachine.media3.exoplayer.d_2.a_2 listener = dispatcher.listener;
                int sdkInt = MediaUtil.sdkInt;
                listener.this$0.s.i(decoderName);
                return;
            default:
                com.vungle.ads.internal.platform.c_2.a((com.vungle.ads.internal.platform.c_2) arg1, (ResultCallback) arg2);
        }
    }
}
