/*
 * View contract a presenter drives with time-left, duration, ad-duration and countdown values,
 * enabled state and messages, plus subscribe, retry, close, more and speed-test refresh callbacks.
 */
package app.toolbar.ui;

import android.content.Context;

import mvp.BaseView;

public interface ToolbarViewCallback extends BaseView {

    void setTimeLeft(long timeLeft);

    void onSubscribe();

    void setDuration(long time);

    void onResume();

    void setEnabled(boolean enabled);

    void onClickMore();

    Context getContext();

    void setAdDuration(long time);

    void setCountdown(long time);

    void onRetry();

    void showMessage(String title,String message);

    void onClose();

    void refreshSpeedTestViews();
}
