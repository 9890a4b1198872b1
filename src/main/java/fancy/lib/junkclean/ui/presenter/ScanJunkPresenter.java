package fancy.lib.junkclean.ui.presenter;

import junkscan.JunkScanState;

import junkui.ScanJunkView;

import presenter.BasePresenter;

public class ScanJunkPresenter extends BasePresenter<ScanJunkView> {
    /** The last finished scan; null until one finishes. */
    public JunkScanState scanState;

    /** Hears the scan of its presenter. */
    public static final class ScanCallback {
        public final ScanJunkPresenter owner;

        public ScanCallback(ScanJunkPresenter owner) {
            this.owner = owner;
        }
    }
}
