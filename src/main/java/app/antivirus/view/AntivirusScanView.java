/*
 * Callbacks for a scan screen: show scanning, show one ScanResult2, hide loading, mark the scan
 * finished, and supply a Context.
 */
package app.antivirus.view;

import android.content.Context;

import scan.ScanResult2;

import mvp.BaseView;

public interface AntivirusScanView extends BaseView {
    void showScanning();

    void showScanResult(ScanResult2 scanResult);

    void hideLoading();

    Context getContext();

    void showScanFinished();
}
