// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: the mraid.js the page gets (an empty mraid object here) and the ad's html as loaded.
package app.mraid;

public final class MraidAssets {
    public static String mraidJs() {
        return "window.mraid = window.mraid || {};";
    }

    public static String prepareHtml(String html) {
        return html;
    }
}
