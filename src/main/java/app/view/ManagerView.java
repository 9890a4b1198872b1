package app.view;

import android.content.Context;
import android.os.Bundle;

import data.AppLabelLoader;
import data.ExtensionFilter;

import java.util.ArrayList;

import model.AppSortDescriptor;
import model.PrivacyMode;
import model.ResultItem;

import mvp.BaseView;

public interface ManagerView extends BaseView {
    Context getContext();
    /**
     * Defaults to no extras; only implementers that carry a Bundle override this.
     */
    default Bundle getExtras() {
        return null;
    }
    String getSubtitle();
    /**
     * Defaults to ANONYMOUS unless an implementer overrides it.
     */
    default PrivacyMode getPrivacyMode() {
        return PrivacyMode.ANONYMOUS;
    }
    void clearSelection();
    void onRetry();
    void showEmptyState();
    void showTitle(String title);
    void showPanel(AppLabelLoader appLabelLoader);
    void hideProgress();
    void refreshList();
    /**
     * The list is raw, so element types are not checked at compile time.
     */
    void showItems(ArrayList items, AppSortDescriptor appSortDescriptor);
    void showResult(String text, ResultItem itemView);
    void showLoading();
    void showDetails(ExtensionFilter extensionFilter);
    void showConfirm();
    void showToast(String msg);
    void finishView();
    void hideBanner();
    void setProgress(int percent);
    void showError();
    void showSettings();
    void enableActions();
}
