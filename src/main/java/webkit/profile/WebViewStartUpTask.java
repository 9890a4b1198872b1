/*
 * Starts WebView up in one of two ways, depending on whether asynchronous start-up is supported.
 * With support, it hands the config to the factory along with the callback wrapped in a w0_2.
 * Without it, it may fetch the default user agent on the current thread when the config asks for
 * UI-thread start-up tasks. It then posts the callback to the main looper. Either way the callback
 * is not run directly inside run().
 */
package webkit.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;

import app.core.DispatchRunnable2;

import internal.Features;
import internal.WebViewGlue;

import io.bidmachine.w0_2;

public final class WebViewStartUpTask implements Runnable
{
    public final Context context;

    public final WebViewStartUpConfig config;
    public final WebViewCompat.WebViewStartUpCallback callback;

    public WebViewStartUpTask(final Context context, final WebViewStartUpConfig config, final WebViewCompat.WebViewStartUpCallback callback)
    {
        this.config = config;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run()
    {
        // Reading the field makes sure WebViewCompat is initialized.
        final Uri uri = WebViewCompat.a;
        // Runs before the feature check and the factory access below.
        WebViewGlue.prepare();

        if(Features.ASYNC_STARTUP.isSupported())
        {
            WebViewGlue.FactoryHolder.FACTORY.startUpWebView(config, new w0_2(callback));
        }
        else
        {
            if(config.shouldRunUiThreadStartUpTasks())
            {
                // The returned user agent is discarded; the call is made only when the config asks
                // for UI-thread tasks. It uses the application context, not the context that was
                // passed in.
                WebSettings.getDefaultUserAgent(context.getApplicationContext());
            }

            // Posting to the main looper means the callback runs later on the main thread, even
            // when run() itself is already on the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new DispatchRunnable2(callback, 4));
        }
    }
}
