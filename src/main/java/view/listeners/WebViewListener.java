/*
 * Web-view listener that can also replace a URL with a rewritten one.
 */
package view.listeners;

import android.webkit.WebView;

public interface WebViewListener extends ViewListener<WebView>
{
    String rewriteUrl(final String url);
}
