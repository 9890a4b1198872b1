package fancy.lib.applock.business.lockingscreen;

import android.view.ViewGroup;

import fancy.lib.common.ui.activity.AppBaseActivity;

/**
 * A lock screen that also unlocks by fingerprint: while it is in front, its LockingScreenPresenter listens for a
 * finger and shows its prompt in getFingerprintContainer(), unless the "stop_fingerprint" extra says not to.
 */
public abstract class FingerprintActivity extends AppBaseActivity {
    public LockingScreenPresenter lockingScreenPresenter;

    public abstract ViewGroup getFingerprintContainer();

    /** A matching finger unlocks as the right password does. */
    public abstract void onConfirmSucceeded();

    @Override
    public void onResume() {
        super.onResume();
        if (!getIntent().getBooleanExtra("stop_fingerprint", false)) {
            if (lockingScreenPresenter == null) {
                lockingScreenPresenter = new LockingScreenPresenter(this);
            }
            lockingScreenPresenter.start();
        }
    }

    @Override
    public void onPause() {
        if (lockingScreenPresenter != null) {
            lockingScreenPresenter.stop();
        }
        super.onPause();
    }
}
