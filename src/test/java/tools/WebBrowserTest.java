package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.browser.DesktopModeManager;
import app.browser.TabManager;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The private browser screen: opens the given url in a tab, adds a tab and closes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void opensTheUrlThenAddsAndClosesATab() throws InterruptedException {
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra(WebBrowserActivity.EXTRA_URL, "https://example.com/");
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        runUntil(() -> activity.pages.size() == 1);

        TabManager tabManager = TabManager.getInstance(activity);
        assertEquals(1, tabManager.getTabs().size());
        assertEquals("https://example.com/", tabManager.currentTab.url);
        WebView page = activity.pages.get(tabManager.currentTab.id);
        assertEquals("https://example.com/", shadowOf(page).getLastLoadedUrl());
        assertEquals("1", activity.tabCountText.getText().toString());

        activity.findViewById(fancyclean.security.battery.phonemaster.R.id.btn_new_tab).performClick();
        runUntil(() -> activity.pages.size() == 2);
        assertEquals("2", activity.tabCountText.getText().toString());
        assertEquals(null, activity.shownTab.url);

        activity.findViewById(fancyclean.security.battery.phonemaster.R.id.btn_close_tab).performClick();
        runUntil(() -> activity.pages.size() == 1 && "https://example.com/".equals(activity.shownTab.url));
        assertEquals(1, tabManager.getTabs().size());
        assertEquals("https://example.com/", activity.shownTab.url);
        assertEquals("1", activity.tabCountText.getText().toString());
    }
}
