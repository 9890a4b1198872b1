package preview;

import android.os.Bundle;

import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;

import fileopen.FileOpener;

/** Shows a screenshot of the screen's list in the app the system offers for images. */
public final class ScreenshotPreviewer {
    private ScreenshotPreviewer() {
    }

    public static void openPreview(ScreenshotMainActivity activity, int index, Bundle options) {
        if (index >= 0 && index < activity.adapter.screenshots.size()) {
            FileOpener.openDocument(activity, activity.adapter.screenshots.get(index).path);
        }
    }
}
