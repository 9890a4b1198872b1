package contract;

import android.content.Context;

import downloads.DayGroup;

import java.util.List;

/**
 * The download list of the private browser.
 */
public interface DownloadView extends DownloadProgressView {
    Context getContext();

    void showDownloads(List<DayGroup> groups);
}
