// Stand-in for a Moloco SDK internal (com.moloco...adrenderer.internal.ui, obfuscated p: its ad renderer's
// privacy-link click, holding the URL opener); the SDK is not part of this build.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class p_2 {
    public UrlOpener a;

    /** Opens a URL for the ad renderer. */
    public interface UrlOpener {
        void a(String url);
    }
}
