package app.antivirus.view;

import android.content.Context;

import fancy.lib.common.avengine.model.ScanResult;

import mvp.BaseView;

public interface AntivirusScanView extends BaseView {
    void showScanning();

    void showScanResult(ScanResult scanResult);

    void hideLoading();

    Context getContext();

    void showScanFinished();
}
