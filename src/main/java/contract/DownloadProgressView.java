/*
 * Gives default toasts for download events, built on the view's getContext, so every implementing
 * screen gets them without writing its own.
 */
package contract;

import android.widget.Toast;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;

import mvp.BaseView;

/**
 * A browser screen that downloads: a toast when a download starts, completes or fails.
 */
public interface DownloadProgressView extends BaseView {
    default void showStarted(String fileName) {
        // The file name fills the string's format argument, and the toast is short.
        Toast.makeText(getContext(), getContext().getString(R.string.msg_browser_download_started, fileName), Toast.LENGTH_SHORT).show();
    }

    default void showCompleted(File file) {
        Toast.makeText(getContext(), getContext().getString(R.string.msg_browser_download_completed, file.getName()), Toast.LENGTH_SHORT).show();
    }

    default void showError() {
        // No detail is passed in, so every failure shows the same fixed message.
        Toast.makeText(getContext(), R.string.msg_browser_download_failed, Toast.LENGTH_SHORT).show();
    }
}
