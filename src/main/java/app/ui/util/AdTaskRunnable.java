/*
 * Runs one of two actions, chosen by kind. Kind 0 turns an HTML file name into a path, loads the
 * file with the context, and gives the result to HtmlDelivery for the TaskCallback. Any other kind
 * marks an InternalAd as Showing and calls show with the listener. If show throws, the Throwable
 * is logged and reported to the listener through onShowFailed instead of being thrown out of run.
 */
package app.ui.util;

import android.content.Context;

import codec.Codec;
import errors.AdError;
import html.HtmlPaths;
import internalad.InternalAd;
import internalad.InternalAdStatus;
import internalad.ShowCallback;
import internalad.ShowListener;
import logging.AdLogger;

public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Here the kind comes last in the constructor, after the three objects.
     */
    public AdTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    Context context = (Context) this.first;
                    String name = (String) this.second;
                    TaskCallback callback = (TaskCallback) this.third;
                    String path = HtmlPaths.resolve(name);
                    Codec codec = HtmlDelivery.codec;
                    HtmlDelivery.deliver(HtmlLoader.load(context, path), callback);
                    return;
                }
            default:
                {
                    InternalAd internalAd = (InternalAd) this.first;
                    ShowListener showListener = (ShowListener) this.third;
                    internalAd.getClass();
                    try {
                        // The state is set before show runs, so if show throws, the ad stays
                        // marked as Showing while the listener gets onShowFailed.
                        internalAd.state = InternalAdStatus.State.Showing;
                        internalAd.show(showListener);
                        return;
                    } catch (Throwable th) {
                        AdLogger.logException(th);
                        ((ShowCallback) showListener).onShowFailed(AdError.create("Exception showing InternalAd object", th));
                        return;
                    }
                }
        }
    }
}
