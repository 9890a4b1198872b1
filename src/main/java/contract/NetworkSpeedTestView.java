package contract;

import android.content.Context;

import mvp.BaseView;

/**
 * The speed test screen: location from the trace, live and final download and upload speeds
 * (bits per second, as the speed test engine measures them) and errors.
 */
public interface NetworkSpeedTestView extends BaseView {
    Context getContext();

    void onCheckComplete(boolean isAvailable);

    void onLocationResolved(String ipInfo, String countryCode);

    void showUnknownLocation();

    void onDownloadProgress(long speed);

    void onDownloadFinished(long averageSpeed);

    void onDownloadFailed();

    void onUploadProgress(long speed);

    void onUploadFinished(long averageSpeed);

    void onUploadFailed();

    void onServerError();

    void onConnectionError();
}
