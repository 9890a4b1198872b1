/*
 * Web-view form of the composite, adding URL rewriting by chaining listeners. The other callbacks
 * are inherited from the base fan-out.
 */
package view.listeners;

import android.webkit.WebView;

import java.util.ArrayList;

public final class WebCompositeListener extends CompositeListener<WebViewListener, WebView> implements WebViewListener
{
    // Body ----------------------------------------------------------------------------------

    @Override
    public final String rewriteUrl(final String url)
    {
        // Each listener rewrites the previous listener's output, so with listeners A then B the
        // result is B.rewriteUrl(A.rewriteUrl(url)). With no listeners the input comes back
        // unchanged.
        String result = url;

        for(final WebViewListener listener : listeners)
        {
            result = listener.rewriteUrl(result);
        }

        return result;
    }

    // Constructors --------------------------------------------------------------------------

    public WebCompositeListener(final ArrayList<WebViewListener> listeners)
    {
        super(listeners);
    }
}
