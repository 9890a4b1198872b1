/*
 * Confirms locking a recommended app. It inserts the package name into the locked_app table and,
 * if the insert succeeded, signals a configuration change with code 4. It then shows a success
 * toast and finishes the dialog's host activity.
 */
package app.applock.listener;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import applock.AppLockManager;
import app.dao.DatabaseWrapper;
import app.database.ClipboardDbHelper;
import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.activity.RecommendToLockDialogActivity.RecommendToLockDialogFragment;

import fancyclean.security.battery.phonemaster.R;

public final class RecommendToLockConfirmListener implements View.OnClickListener {
    public final RecommendToLockDialogFragment fragment;
    public final String packageName;
    public final Context context;

    public RecommendToLockConfirmListener(RecommendToLockDialogFragment recommendToLockDialogFragment, String packageName, Context context) {
        this.fragment = recommendToLockDialogFragment;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The manager is looked up with the fragment's context, while the toast uses the context
        // given at construction.
        AppLockManager appLockManager = AppLockManager.getInstance(this.fragment.getContext());
        DatabaseWrapper lockedAppStore = appLockManager.lockedAppStore;
        ContentValues contentValues = new ContentValues();
        contentValues.put("package_name", this.packageName);
        // insert returns the new row id, or -1 on failure, so only a positive id sends the change
        // signal. The toast below is shown either way.
        if (((ClipboardDbHelper) lockedAppStore.dbHelper).getWritableDatabase().insert("locked_app", null, contentValues) > 0L) {
            ConfigChangeController.notifyConfigChanged(4, appLockManager.appContext);
        }
        Toast.makeText(this.context, R.string.toast_lock_succeed, Toast.LENGTH_SHORT).show();
        Activity activity = this.fragment.getActivity();
        // Skipped when the fragment is no longer attached.
        if (activity != null) {
            activity.finish();
        }
    }
}
