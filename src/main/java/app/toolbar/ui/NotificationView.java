/*
 * View contract a presenter drives to show a title, loading state, result items, a path, and
 * success or error.
 */
package app.toolbar.ui;

import android.content.Context;

import mvp.BaseView;

public interface NotificationView extends BaseView {

    void showTitle(String title);

    void setLoading(boolean enabled);

    Context getContext();

    void showItem(String tips,boolean success);

    void onError();

    void showPath(String path);

    void onSuccess();
}
