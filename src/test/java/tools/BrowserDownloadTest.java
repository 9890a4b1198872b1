package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;

import app.browser.DownloadController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The browser's download controller with the system DownloadManager.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserDownloadTest {

    @Test
    public void downloadWithoutANameIsNamedFromTheUrl() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadController.instance = null;
        DownloadController controller = DownloadController.getInstance(context);
        List<String> started = new ArrayList<>();
        controller.listeners = new ArrayList<>();
        controller.listeners.add(new DownloadController.DownloadListener() {
            @Override public void onDownloadCompleted(File file) { }
            @Override public void onDownloadError() { }
            @Override public void onDownloadStarted(String fileName) { started.add(fileName); }
        });

        controller.download("https://example.com/files/report.pdf", "application/pdf", null, "https://example.com/");
        shadowOf(Looper.getMainLooper()).idle();

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        assertEquals(1, shadow.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(0));
        assertEquals("report.pdf", request.getTitle().toString());
        assertEquals(List.of("report.pdf"), started);
    }
}
