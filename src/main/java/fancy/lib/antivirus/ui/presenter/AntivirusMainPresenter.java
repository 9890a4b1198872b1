/*
 * The scan thread never updates the view itself; every view update goes through mainHandler. The
 * final post stores result and riskCount and clears scanning, which blocks a second startScan
 * until then or until onScanComplete. After the scan, apps go through the uninstaller and are
 * rechecked via pendingUninstall, files are deleted directly, and ignored items are added to the
 * controller's ignore list.
 */
package fancy.lib.antivirus.ui.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.antivirus.view.RiskThreatView;
import app.antivirus.view.ThreatScanView;

import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.data.b_2;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.SafetyThreatData;
import fancy.lib.antivirus.model.ThreatData;

import java.io.File;
import java.util.List;

import logging.Logger;

import presenter.BasePresenter;

import scan.ScanResult2;

import virusscan.AntivirusController;

/**
 * Runs the virus scan off the main thread in four stages (apps, virus, malware, files: the last
 * only in a deep scan) and reports each stage to the view on the main thread; then removes or
 * ignores the threats the user picks.
 */
public class AntivirusMainPresenter extends BasePresenter implements RiskThreatView {
    public static final Logger LOG = new Logger("AntivirusMainPresenter");
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last finished scan; it stays null until the first scan's final post runs.
     */
    public ScanResult2 result;
    /** The risky app whose uninstall was asked for, checked again when the user comes back. */
    public RiskThreatData pendingUninstall;
    public int riskCount;
    public boolean scanning;
    public Thread scanThread;

    public ThreatScanView view() {
        return (ThreatScanView) view;
    }

    /**
     * Runs the runnable on the main thread and drops it if the view has detached by then, since
     * the scan thread may outlive the screen.
     */
    private void post(Runnable r) {
        mainHandler.post(() -> {
            if (view != null) {
                r.run();
            }
        });
    }

    @Override
    public void startScan(boolean deepScan) {
        ThreatScanView v = view();
        // The flag is set here, before the thread starts, so a quick repeat call returns at once.
        if (v == null || scanning) {
            return;
        }
        setScanning(true);
        // The controller is taken from the view's context now, so the scan thread needs no view.
        AntivirusController controller = AntivirusController.getInstance(v.getContext());
        v.showScanStarted();
        v.showScanPrompt();
        scanThread = new Thread(() -> runScan(controller, deepScan), "virus-scan");
        scanThread.start();
    }

    /** The scan itself; runs on the scan thread. */
    public ScanResult2 runScan(AntivirusController controller, boolean deepScan) {
        ScanResult2 scanResult = new ScanResult2();
        CloudScanClient client = controller.newScanClient();
        List<b_2> apps = client.populateLocalApps();
        for (b_2 app : apps) {
            post(() -> view().showStatus(app.c));
        }
        // Progress is split by stage count. A quick scan posts 33, 66 and 100 after its three
        // stages; a deep scan posts 25, 50 and 75. The final post sets 100.
        int total = deepScan ? 4 : 3;
        post(() -> {
            view().showRiskCount(apps.size());
            view().showIgnoredCount(100 / total);
            view().showScanDone();
        });
        for (b_2 app : apps) {
            RiskThreatData risk = controller.checkApp(client, app);
            if (risk != null) {
                scanResult.apps.add(risk);
            }
        }
        // Counts are copied into locals before posting, so each lambda sees the count as it stood
        // at this point.
        int virusCount = scanResult.apps.size();
        post(() -> {
            view().showSafeCount(virusCount);
            view().showIgnoredCount(200 / total);
            view().showCleanDone();
        });
        controller.checkSafety(scanResult.safe);
        int warnings = scanResult.safe.size();
        post(() -> {
            view().updateScanCount(warnings);
            view().showIgnoredCount(300 / total);
        });
        if (deepScan) {
            post(() -> view().showRiskPrompt());
            controller.checkFiles(client, Environment.getExternalStorageDirectory(), scanResult.files,
                    (count, item) -> post(() -> view().showFileScanProgress(count)));
            int fileThreats = scanResult.files.size();
            post(() -> view().showThreatCount(fileThreats));
        }
        // The final post uses mainHandler directly rather than post, so the result, risk count and
        // cleared flag are stored even when the view is gone.
        mainHandler.post(() -> {
            result = scanResult;
            riskCount = scanResult.getRiskCount();
            setScanning(false);
            if (view == null) {
                return;
            }
            view().showIgnoredCount(100);
            view().showTotalCount(apps.size());
            view().showUninstalledCount(riskCount);
            view().showDetail(scanResult);
        });
        return scanResult;
    }

    public void showThreatDetail(ThreatData threatData) {
        if (view != null && threatData instanceof SafetyThreatData) {
            // The only safety item is USB debugging: open the developer settings to turn it off.
            view().showResultEmpty();
        }
    }

    public void ignoreSafetyThreat(SafetyThreatData threatData) {
        if (view != null) {
            AntivirusController.getInstance(view().getContext()).setIgnored(threatData.packageName, true);
            view().showThreat(threatData);
        }
    }

    /** Removal confirmed: an app is uninstalled by the system (checked again on return), a file deleted. */
    @Override
    public void showThreatUninstalled(ThreatData threatData) {
        // An item with a package name is an app: it is kept in pendingUninstall for the recheck.
        // An item without one is a file and is deleted at once.
        if (view == null || !(threatData instanceof RiskThreatData)) {
            return;
        }
        RiskThreatData risk = (RiskThreatData) threatData;
        if (risk.packageName != null) {
            pendingUninstall = risk;
            view().showRiskItem(risk);
        } else {
            showThreatDeleted(risk);
        }
    }

    @Override
    public void recheckRiskThreatUninstalled() {
        RiskThreatData risk = pendingUninstall;
        if (view == null || risk == null) {
            return;
        }
        try {
            // getPackageInfo throws once the app is gone; while it is still installed,
            // pendingUninstall is kept for a later recheck.
            view().getContext().getPackageManager().getPackageInfo(risk.packageName, 0);
            LOG.info("Still installed: " + risk.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            pendingUninstall = null;
            showRiskUninstalled(risk);
        }
    }

    @Override
    public void onRiskCountChanged(int count) {
        riskCount = count;
    }

    @Override
    public void showThreatDeleted(ThreatData threatData) {
        // A null path or a false return from File.delete reports nothing, so the view hears only
        // of files actually removed.
        if (view != null && threatData.path != null && new File(threatData.path).delete()) {
            view().showThreat(threatData);
        }
    }

    @Override
    public void showRiskUninstalled(RiskThreatData riskThreatData) {
        if (view != null) {
            view().showThreat(riskThreatData);
        }
    }

    @Override
    public void showRiskIgnored(RiskThreatData riskThreatData) {
        if (view != null) {
            Context context = view().getContext();
            // The key is the package name, or the file path when there is none.
            AntivirusController.getInstance(context).setIgnored(riskThreatData.packageName != null ? riskThreatData.packageName : riskThreatData.path, true);
            view().showThreat(riskThreatData);
        }
    }

    @Override
    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    @Override
    public void showRiskFixed(RiskThreatData riskThreatData) {
        showRiskUninstalled(riskThreatData);
    }

    @Override
    public void updateProgress(int progress) {
        if (view != null) {
            view().showIgnoredCount(progress);
        }
    }

    @Override
    public void showRiskIgnoredAll(RiskThreatData riskThreatData) {
        LOG.info("==> ignore");
    }

    @Override
    public void showRiskDeleted(RiskThreatData riskThreatData) {
        showThreatDeleted(riskThreatData);
    }

    @Override
    public void onScanComplete() {
        // Clearing the flag here also lets startScan run again.
        setScanning(false);
    }
}
