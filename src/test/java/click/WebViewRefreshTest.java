/*
 * Opens the screen with a URL in EXTRA_URL and checks that the shadow WebView recorded that load.
 * It then fires the refresh listener and counts reloads.
 */
package click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvelix.common.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web view screen shows the given page; pulling down reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewRefreshTest {

    @Test
    public void pullingDownReloadsThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, "https://example.com/terms");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://example.com/terms", shadowOf(activity.webView).getLastLoadedUrl());
        // setRefreshing(true) only shows the spinner and does not notify the listener. So the
        // private mListener field is read through ReflectionHelpers and onRefresh is called by
        // hand.
        activity.refreshLayout.setRefreshing(true);
        org.robolectric.util.ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(activity.refreshLayout, "mListener").onRefresh();
        // The shadow counts reload() calls; one means the listener reloaded the page.
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }
}
