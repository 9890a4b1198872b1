/*
 * Checks the browser's download path in Robolectric. Completion listeners update the downloads
 * screen's message bar, and a status checker reports only a successful download as finished. A
 * page's download listener enqueues a system DownloadManager request titled with the file name
 * from the URL and shows a toast. Each test first nulls the singletons it relies on, because their
 * statics outlive a single test.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.browser.DesktopModeManager;
import app.browser.DownloadController;
import app.browser.DownloadStatusChecker;
import app.browser.TabManager;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * A download a browser page starts goes to the system DownloadManager, named from its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserDownloadTest {

    @Test
    public void finishedDownloadIsToldOnTheDownloadsBar() {
        // Nulling the instance makes getInstance build a new controller, so the listeners iterated
        // below are only those registered during this activity's setup.
        DownloadController.instance = null;
        WebBrowserDownloadsActivity downloads = Robolectric.buildActivity(WebBrowserDownloadsActivity.class).setup().get();
        // Calls onDownloadCompleted on every registered listener directly, with a file named
        // report.pdf, instead of running a real download.
        DownloadController.getInstance(downloads).listeners.forEach(l -> ((DownloadController.DownloadListener) l).onDownloadCompleted(new java.io.File("report.pdf")));
        assertEquals(View.VISIBLE, downloads.messageBar.getVisibility());
        assertEquals("Downloaded report.pdf", downloads.messageBar.getText().toString());
        // A click on the bar dismisses it and leaves it GONE.
        downloads.messageBar.performClick();
        assertEquals(View.GONE, downloads.messageBar.getVisibility());
    }

    @Test
    public void failedDownloadIsNotToldAsFinished() {
        DownloadController.instance = null;
        WebBrowserDownloadsActivity downloads = Robolectric.buildActivity(WebBrowserDownloadsActivity.class).setup().get();
        DownloadController controller = DownloadController.getInstance(downloads);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://example.com/files/report.pdf"))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "report.pdf");
        // enqueue goes to Robolectric's shadow DownloadManager, and the test then sets the
        // download's status through the shadow request.
        long id = controller.downloadManager.enqueue(request);

        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        // Each checker run reads the current status. With STATUS_FAILED the bar must stay hidden,
        // and with STATUS_SUCCESSFUL the finished message must appear.
        new DownloadStatusChecker(null, controller, id).run();
        // Idling lets whatever the checker posted to the main thread reach the view before the
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, downloads.messageBar.getVisibility());

        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        new DownloadStatusChecker(null, controller, id).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Downloaded report.pdf", downloads.messageBar.getText().toString());
    }

    @Test
    public void downloadIsNamedFromTheUrl() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        TabManager.instance = null;
        DesktopModeManager.instance = null;
        DownloadController.instance = null;
        Intent intent = new Intent(context, WebBrowserActivity.class).putExtra(WebBrowserActivity.EXTRA_URL, "https://example.com/");
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        // Pages appear asynchronously. This loop polls up to 300 times, about three seconds of
        // sleeps, and idles the looper each time until a page exists.
        for (int i = 0; i < 300 && browser.pages.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WebView page = browser.pages.get(browser.shownTab.id);

        // Fires the page's download listener the way a WebView would, with a URL, a user agent, a
        // null content disposition, a MIME type and a length of 1024 bytes.
        shadowOf(page).getDownloadListener().onDownloadStart("https://example.com/files/report.pdf",
                "Mozilla/5.0 (Linux; Android 15)", null, "application/pdf", 1024L);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDownloadManager shadow = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, shadow.getRequestCount());
        // The request title must be the file name at the end of the URL path.
        assertEquals("report.pdf", shadowOf(shadow.getRequest(0)).getTitle().toString());
        assertEquals("Downloading report.pdf", ShadowToast.getTextOfLatestToast());
    }
}
