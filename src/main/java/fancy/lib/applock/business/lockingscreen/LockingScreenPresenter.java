package fancy.lib.applock.business.lockingscreen;

import android.view.View;
import android.view.ViewGroup;

import fingerprint.FingerprintCallback;
import fingerprint.FingerprintHelper;

import logging.Logger;

import ls.LockingTask;

/**
 * The fingerprint unlock of a lock screen: where the setting allows it and a finger is enrolled, it listens while
 * the screen is in front (its LockingTask, held by LockingScreenManager), and a match unlocks.
 */
public class LockingScreenPresenter implements FingerprintCallback {
    public static final Logger LOG = Logger.forClass(LockingScreenPresenter.class);
    public final FingerprintActivity activity;
    public final FingerprintHelper fingerprintHelper;
    public LockingScreenView view;
    public LockingTask task;

    public LockingScreenPresenter(FingerprintActivity activity) {
        this.activity = activity;
        fingerprintHelper = new FingerprintHelper(activity);
    }

    public void start() {
        if (!LockingScreenHelper.isFingerprintUnlockEnabled(activity) || !fingerprintHelper.isAvailable()) {
            return;
        }
        ViewGroup container = activity.getFingerprintContainer();
        if (view == null) {
            view = new LockingScreenView(activity);
            container.addView(view);
        }
        container.setVisibility(View.VISIBLE);
        view.showPrompt();
        task = new LockingTask();
        LockingScreenManager.getInstance(activity).lockingTask = task;
        fingerprintHelper.startListening(this);
    }

    public void stop() {
        fingerprintHelper.stopListening();
        LockingScreenManager manager = LockingScreenManager.getInstance(activity);
        if (manager.lockingTask == task) {
            manager.lockingTask = null;
        }
    }

    @Override
    public void onSucceeded() {
        // Unlocking the device cancels the task (UserPresentMonitor): the finger that did it does not open the app.
        if (!task.isActive()) {
            LOG.debug("Fingerprint matched after the device was unlocked, listen again");
            start();
            return;
        }
        stop();
        activity.onConfirmSucceeded();
        activity.finish();
    }

    @Override
    public void onFailed() {
        view.showMismatch();
    }

    @Override
    public void onError(int errId) {
        LOG.warn("Fingerprint error, errId: " + errId);
        stop();
        activity.getFingerprintContainer().setVisibility(View.GONE);
    }
}
