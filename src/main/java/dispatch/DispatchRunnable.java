package dispatch;

import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import java.util.Vector;

import model.WifiRiskItem;

import scan.ScanSession;

/**
 * Kind 24: all Wi-Fi checks have reported; hands the list to the screen on the main thread.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 24) {
            WifiSecurityMainPresenter presenter = (WifiSecurityMainPresenter) target;
            if (presenter.view instanceof ScanSession.RiskCallback) {
                ((ScanSession.RiskCallback) presenter.view).onScanCompleted(new Vector<WifiRiskItem>(presenter.risks));
            }
        }
    }
}
