package similarphoto;

import android.content.Context;

import mvp.BaseView;

/**
 * The similar photos screen: the outcome of a scan.
 */
public interface SimilarPhotoMainView extends BaseView {
    Context getContext();

    void showScanCancelled();

    void showScanResult(Object result);
}
