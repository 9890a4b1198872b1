/*
 * Shows the clean result once this runnable is posted. run builds a ResultFragment from the
 * captured container id, scan result, clean result and image view, and stores it in the activity's
 * resultFragment field. It then adds the fragment in a transaction. The commit allows state loss
 * so it can still proceed after the activity has saved its state. Any exception from adding or
 * committing is logged and sent to the crash reporter instead of propagating.
 */
package app.ui.click;

import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import core.CrashReporter;

import fancy.lib.common.ui.activity.PerformCleanActivity;

import result.ResultDetail;
import cleanresult.ResultInfo;

import resultview.ResultFragment;

public final class PerformCleanRunnable implements Runnable {
    private final ResultDetail cleanResult;
    private final int containerId;
    private final PerformCleanActivity mActivity;
    private final ImageView mImageView;
    private final int requestCode;
    private final ResultInfo scanResult;

    public PerformCleanRunnable(PerformCleanActivity performCleanActivity, int i, ResultInfo resultInfo, ResultDetail resultDetail, ImageView imageView, int requestCode) {
        this.mActivity = performCleanActivity;
        this.containerId = i;
        this.scanResult = resultInfo;
        this.cleanResult = resultDetail;
        this.mImageView = imageView;
        this.requestCode = requestCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int requestCode = this.requestCode;
        PerformCleanActivity activity = this.mActivity;
        // A finishing activity gets no fragment at all, not even the resultFragment assignment.
        if (activity.isFinishing()) {
            return;
        }
        // The field is assigned before the transaction, so it holds the new fragment even when the
        // commit then fails.
        activity.resultFragment = ResultFragment.newInstance(this.containerId, this.scanResult, this.cleanResult, this.mImageView);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        try {
            // requestCode serves as the container view id for the add; containerId is only an
            // argument to newInstance.
            transaction.add(requestCode, activity.resultFragment, null);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            PerformCleanActivity.logger.debug(null, e);
            CrashReporter.getInstance().report(e);
        }
    }
}
