package contract;

import downloads.DownloadRecord;

import presenter.Presenter;

/**
 * What the download list asks of its presenter.
 */
public interface DownloadPresenter extends Presenter {
    void loadDownloads();

    void cancelDownload(DownloadRecord record);

    void downloadAgain(DownloadRecord record);

    void removeDownload(DownloadRecord record);
}
