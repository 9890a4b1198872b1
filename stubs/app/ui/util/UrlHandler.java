// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: opens a url a page asks for.
package app.ui.util;

public interface UrlHandler {
    void execute(String url);
}
