package ads;

import java.util.ArrayList;

/**
 * Content URLs that ad requests carry for targeting; empty unless a screen adds some.
 */
public final class ContentUrlManager {
    private static final ContentUrlManager instance = new ContentUrlManager();

    public final ArrayList<String> contentUrls = new ArrayList<>();

    public static ContentUrlManager getInstance() {
        return instance;
    }

    public ArrayList<String> getContentUrls() {
        return contentUrls;
    }
}
