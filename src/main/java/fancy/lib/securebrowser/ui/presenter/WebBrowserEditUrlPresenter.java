/*
 * Backs the URL editing screen. Text typed by the user is pushed into an EventSubject, and the
 * stream built in onViewAttached moves each value to the background scheduler, filters it, maps it
 * with MatchingHistoryMapper, and delivers the result on the main scheduler to
 * ShowHistoryConsumer. The subscription is kept so that onViewDetached can dispose it. Saving a
 * URL and deleting history run as background tasks. Clipboard paste and clear work directly on the
 * calling thread with the system ClipboardManager and update the view's URL text.
 */
package fancy.lib.securebrowser.ui.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.nativeAd.j_2;
import com.applovin.impl.sdk.nativeAd.MatchingHistoryMapper;

import app.browser.BrowsingHistoryController;
import app.browser.TabManager;

import common.Executors;
import logging.Logger;

import contract.EditUrlPresenter;
import contract.EditUrlView;

import disposables.DisposeUtils;

import fancy.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;

import functions.DefaultCallbacks;

import urls.DownloadUtils;

import ads.internal.SaveUrlTask;

import mainthread.MainScheduler;

import mvp.BaseView;

import observers.CallbackObserver;

import operators.FilterStream;
import operators.MapStream;
import operators.ObserveOnStream;

import presenter.BasePresenter;

import schedulers.SchedulerPool;

import streams.Stream;

import subjects.EventSubject;

import app.browser.task.DeleteHistoryTask;

import utils.ScreenUtils;

public class WebBrowserEditUrlPresenter extends BasePresenter implements EditUrlPresenter {

    public static final Logger LOG = Logger.forClass(WebBrowserEditUrlPresenter.class);

    public BrowsingHistoryController urlHistory;
    public TabManager tabManager;
    public CallbackObserver urlSubscription;
    public final EventSubject<String> urlSubject = new EventSubject<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean autoPaste = true;


    @Override
    public void onViewAttached(BaseView baseView) {
        EditUrlView view = (EditUrlView) baseView;
        urlHistory = BrowsingHistoryController.getInstance(view.getContext());
        tabManager = TabManager.getInstance((WebBrowserEditUrlActivity) view);

        // Emissions switch to the background scheduler before they are filtered and mapped, and
        // back to the main scheduler before the consumer, which may touch the view.
        ObserveOnStream pendingUrl = urlSubject.observeOn(SchedulerPool.BACKGROUND);
        FilterStream filteredUrl = new FilterStream<>(pendingUrl, new j_2(this, 5));
        Stream urlStream = new MapStream<>(filteredUrl, new MatchingHistoryMapper(this, 2)).observeOn(MainScheduler.get());
        // Stream errors go to DefaultCallbacks.ON_ERROR, not to the view.
        CallbackObserver urlSubscription = new CallbackObserver<>(new com.applovin.impl.sdk.nativeAd.ShowHistoryConsumer(this), DefaultCallbacks.ON_ERROR);
        urlStream.subscribe(urlSubscription);
        this.urlSubscription = urlSubscription;
    }

    @Override
    public void onViewDetached() {
        // The null and isDisposed checks make a detach without an attach, or a repeated detach, do
        // nothing.
        if(urlSubscription != null && !urlSubscription.isDisposed()) {
            DisposeUtils.dispose(urlSubscription);
        }
    }

    @Override
    public void onUrlInput(String url) {
        // Each call emits once; this class applies no debounce and no de-duplication.
        urlSubject.emit(url);
    }

    @Override
    public void saveUrl(String url) {
        Executors.BACKGROUND.execute(new SaveUrlTask(this, url, 2));
    }

    @Override
    public void deleteHistory(long tabId, String url) {
        Executors.BACKGROUND.execute(new DeleteHistoryTask(this, tabId, url));
    }

    @Override
    public void pasteFromClipboard() {
        EditUrlView view = (EditUrlView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData.Item item = null;
        if (clipboardManager != null) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            // Only the first clip item is read; a missing or empty clip leaves item null and ends
            // the method.
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                item = primaryClip.getItemAt(0);
            }
        }
        if (item == null) {
            return;
        }
        CharSequence text = item.getText();
        if (text == null) {
            return;
        }
        String clipboard = text.toString();
        // Clipboard text that DownloadUtils.isUrl rejects is ignored, so plain prose on the
        // clipboard never replaces the field.
        if (DownloadUtils.isUrl(clipboard)) {
            view.setUrlText(clipboard);
        }
    }

    @Override
    public void clearClipboard() {
        EditUrlView view = (EditUrlView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // clearPrimaryClip exists from API 28; older releases overwrite the clip with an empty
        // plain-text entry instead.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                clipboardManager.clearPrimaryClip();
            } catch (NullPointerException e) {
                ScreenUtils.LOG.error(null, e);
            }
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        // Runs on both API paths, so the field is cleared along with the clipboard.
        view.setUrlText(null);
    }
}
