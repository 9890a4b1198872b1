/*
 * Runs one of several deferred actions picked by taskType, casting arg and extra to the types each
 * action needs. Type 0 is the consent request timeout that UmpConsentHelper.requestUmp posts. It
 * marks the shared TimeoutFlag and runs the error callback, and after that the update listeners
 * skip their own callbacks. Type 2 hands an Intent to an IntentHandler. Every other value opens a
 * URL and closes the redirect activity.
 */
package consent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import audio.AudioEventDispatcher;

import com.welvelix.common.ui.activity.MarketUrlRedirectActivity;

import decoder.DecoderStats;

import intents.IntentHandler;

import logging.Logger;

import media.MediaUtil;

public final class ActionRunnable implements Runnable {
    public final int taskType;
    public final Object arg;
    public final Object extra;

    public ActionRunnable(int taskType, Object arg, Object extra) {
        this.taskType = taskType;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                UmpConsentHelper.TimeoutFlag flag = (UmpConsentHelper.TimeoutFlag) arg;
                Runnable r = (Runnable) extra;
                UmpConsentHelper.log.info("Request ump timeout. Force call onError");
                // The flag is set before the callback runs, so a listener that fires later sees it
                // and stays silent. The callback is null when handleUmp refreshes in the
                // background.
                flag.timedOut = true;
                if (r != null) {
                    r.run();
                }
                return;
            case 1:
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) arg;
                DecoderStats stats = (DecoderStats) extra;
                // Takes the lock once so earlier updates to the stats are visible
                synchronized (stats) {}
                io.bidmachine.media3.exoplayer.d_2.a_2 listener = dispatcher.listener;
                int sdkInt = MediaUtil.sdkInt;
                listener.this$0.s.z(stats);
                return;
            case 2:
                ((IntentHandler) arg).handle((Intent) extra);
                return;
            default:
                MarketUrlRedirectActivity.RedirectCallback holder = (MarketUrlRedirectActivity.RedirectCallback) arg;
                String url = (String) extra;
                MarketUrlRedirectActivity activity = holder.outer;
                Logger logger = MarketUrlRedirectActivity.log;
                Intent nativeActionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                nativeActionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(nativeActionIntent);
                } catch (ActivityNotFoundException ex) {
                    MarketUrlRedirectActivity.log.error("Exception when open url", ex);
                }
                // The activity finishes whether or not the view intent started, so a failed launch
                // still closes the redirect screen and only leaves a log entry.
                activity.finish();
        }
    }
}
