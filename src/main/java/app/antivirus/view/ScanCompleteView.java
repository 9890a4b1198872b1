/*
 * Single callback that tells a view a scan has completed.
 */
package app.antivirus.view;

import presenter.Presenter;

public interface ScanCompleteView extends Presenter {
    void showScanCompleted();
}
