package contract;

import presenter.Presenter;

/**
 * What the url editing screen asks of its presenter.
 */
public interface EditUrlPresenter extends Presenter {
    void onUrlInput(String url);

    void saveUrl(String url);

    void deleteHistory(long historyId, String url);

    void pasteFromClipboard();

    void clearClipboard();
}
