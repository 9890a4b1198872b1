package screenshotcleanui;

import java.util.List;

import model.RecycleBinScreenshotGroup;

import mvp.BaseView;

/** The screenshot recycle bin's screen. */
public interface ScreenshotRecycleBinView extends BaseView {
    /** Redraws the list before the bin is read again. */
    void refreshView();

    /** Shows the binned screenshots, by days left. */
    void showScreenshots(List<RecycleBinScreenshotGroup> groups);
}
