/*
 * Callbacks a threat scan screen offers its presenter. They cover scan start, progress and done,
 * and the display of single threat and risk items. They also update counters for files, threats,
 * risks, ignored, deleted, fixed, uninstalled, safe and total items. The screen can show prompts,
 * a status string, a result detail or an empty result, and it supplies a Context.
 */
package app.antivirus.view;

import android.content.Context;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.ThreatData;

import scan.ScanResult2;

import mvp.BaseView;

public interface ThreatScanView extends BaseView {
    void showThreat(ThreatData threatData);

    void showScanStarted();

    void updateScanCount(int fileCount);

    void showRiskPrompt();

    void showThreatCount(int threatCount);

    void showFileScanProgress(int fileCount);

    void showRiskCount(int riskCount);

    void showRiskItem(RiskThreatData riskThreatData);

    void showIgnoredCount(int ignoredCount);

    void showDeletedCount(int deletedCount);

    void showFixedCount(int fixedCount);

    void showDetail(ScanResult2 scanResultDetal);

    void showResultEmpty();

    void showSafeCount(int safeCount);

    void showStatus(String status);

    Context getContext();

    void showScanPrompt();

    void showUninstalledCount(int uninstalledCount);

    void showScanDone();

    void showTotalCount(int scanCount);

    void showCleanDone();

    void showWarning(int safeCount);
}
