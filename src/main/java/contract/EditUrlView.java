package contract;

import android.content.Context;

import fancy.lib.securebrowser.model.HistoryInfo;

import java.util.List;

import mvp.BaseView;

/**
 * The url editing screen of the private browser.
 */
public interface EditUrlView extends BaseView {
    Context getContext();

    void setUrlText(String url);

    /** The visited pages whose url or title holds the typed text. */
    void showHistory(List<HistoryInfo> history);
}
