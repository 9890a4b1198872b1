/*
 * Contract for a screen that lists risks and threats found by a scan. It can start a normal or
 * deep scan, and it tracks progress, the scanning flag and the risk count. It is told when a
 * single risk is ignored, fixed, deleted or uninstalled, when all risks are ignored, and when a
 * threat is deleted or uninstalled. Each outcome passes along the affected RiskThreatData or
 * ThreatData.
 */
package app.antivirus.view;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.ThreatData;

import presenter.Presenter;

public interface RiskThreatView extends Presenter {
    void startScan(boolean deepScan);

    void recheckRiskThreatUninstalled();

    void onRiskCountChanged(int riskCount);

    void showRiskIgnored(RiskThreatData riskIgnored);

    void showThreatDeleted(ThreatData threatData);

    void setScanning(boolean scanning);

    void showRiskFixed(RiskThreatData riskFixed);

    void updateProgress(int progress);

    void showRiskIgnoredAll(RiskThreatData riskIgnoredAll);

    void showRiskDeleted(RiskThreatData riskDeleted);

    void onScanComplete();

    void showRiskUninstalled(RiskThreatData riskUninstalled);

    void showThreatUninstalled(ThreatData threatData);
}
