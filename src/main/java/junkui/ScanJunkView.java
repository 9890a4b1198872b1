package junkui;

import java.util.List;

import junk.JunkItem;

import mvp.BaseView;

/** The junk scan screen: shows what the scan found. */
public interface ScanJunkView extends BaseView {
    void showScanResult(List<JunkItem> result);
}
