package contract;

import android.content.Context;

import downloads.DayGroup;

import java.io.File;
import java.util.List;

import mvp.BaseView;

/**
 * The download list of the private browser.
 */
public interface DownloadView extends BaseView {
    Context getContext();

    void showDownloads(List<DayGroup> groups);

    void showStarted(String fileName);

    void showCompleted(File file);

    void showError();
}
