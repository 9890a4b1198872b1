package fancy.lib.similarphoto.ui.presenter;

import logging.Logger;

import presenter.BasePresenter;

import similarphoto.SimilarPhotoMainView;

/**
 * The similar photos screen's presenter.
 */
public class SimilarPhotoMainPresenter extends BasePresenter<SimilarPhotoMainView> {
    public static final Logger log = Logger.forClass(SimilarPhotoMainPresenter.class);

    /**
     * The end of a scan: cancelled, or its result.
     */
    public static final class ScanResult {
        public final boolean isCancelled;
        public final Object result;

        public ScanResult(boolean isCancelled, Object result) {
            this.isCancelled = isCancelled;
            this.result = result;
        }
    }
}
