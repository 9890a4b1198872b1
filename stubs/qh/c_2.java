// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package qh;

import android.graphics.drawable.Drawable;

import ads.preload.PreloadResult;

/** A native ad and its assets. */
public class c_2 {
    public Image icon;
    public String headline;
    public String body;
    public Double starRating;
    public String price;
    public String store;
    public String callToAction;
    public d_2 eventCallback;

    public void setAdEventCallback(d_2 callback) {
        eventCallback = callback;
    }

    public PreloadResult getResponseInfo() {
        return new PreloadResult();
    }

    public void destroy() {
    }

    public static class Image {
        public Drawable a;
    }

    public enum a_2 { NATIVE }

    public enum b_2 { ANY, LANDSCAPE, PORTRAIT, SQUARE }
}
