package fancy.lib.applock.ui.activity;

import app.ads2.AdPlacementOwner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import applock.AppLockManager;
import applock.AppLockConfig;

import applockconfig.AppLockConfigHelper;
import locktype.LockTypeProvider;

import logging.Logger;

import lockedappinfo.AppPackageItem;

import holder.DataHolder;

import task.BaseAsyncTask;

import async.AsyncTaskRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class InitLockPatternActivity extends ChooseLockPatternActivity implements AdPlacementOwner {
    public static final int INITIAL_VALUE = 0;

    public final PatternCallback patternCallback = new PatternCallback();
    public Set<AppPackageItem> selectApps;
    public SaveLockPatternTask currentTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unchecked cast. If this set is null, the task skips inserting locked apps.
        selectApps = (Set<AppPackageItem>) DataHolder.getInstance().retrieve("init_applock_pattern://selected_apps");
    }

    @Override
    public void onDestroy() {
        if (null != this.currentTask) {
            // The callback is cleared before cancelling, so onPostRun does nothing even if the
            // background work has already finished.
            this.currentTask.callback = null;
            this.currentTask.cancel(true);
            this.currentTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPatternSet(String lockPattern) {
        Set<AppPackageItem> lockedApps = selectApps;
        currentTask = new SaveLockPatternTask();
        // runInBackground reads these four fields, so all of them are set before execute.
        currentTask.context = getApplicationContext();
        currentTask.pattern = lockPattern;
        currentTask.apps = lockedApps;
        currentTask.callback = patternCallback;
        AsyncTaskRunner.execute(currentTask, new Void[0]);
    }

    /**
     * A static class holds no implicit reference to the activity. Its only link to the activity is
     * the callback, which onDestroy clears.
     */
    public static final class SaveLockPatternTask extends BaseAsyncTask<Void, Void, Void> {
        @SuppressLint("StaticFieldLeak")
        public Context context;
        public String pattern;
        public Set<AppPackageItem> apps;
        public PatternCallback callback;

        @Override
        public Void runInBackground(Void... voids) {
            Context context = this.context;
            String pattern = this.pattern;
            Logger logger = AppLockConfig.logger;
            // Lock type 1 is the pattern lock
            if (LockTypeProvider.getLockType(context) != 1) {
                AppLockConfigHelper.getInstance(context).setLockType(1);
            }
            AppLockConfigHelper.getInstance(context).setPasswordHash(AppLockConfig.encodePin(pattern));
            Set<AppPackageItem> apps = this.apps;
            if (null != apps) {
                // Example: two selected apps yield a list of their two package names, which are
                // inserted in one call.
                List<String> ids = new ArrayList<>(apps.size());
                for (AppPackageItem app : apps) {
                    ids.add(app.packageName);
                }
                AppLockManager.getInstance(context).insertLockedApps(ids);
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                // "inited" is written after the pattern hash and the locked apps are stored.
                editor.putBoolean("inited", true);
                editor.apply();
            }
            return null;
        }

        @Override
        public void onPostRun(Void result) {
            // The callback is null once onDestroy has detached the task, so no activity work runs
            // after destruction.
            if (null != callback) {
                callback.onPatternSaved();
            }
        }

        @Override
        public void onPreRun() {
        }
    }

    public final class PatternCallback {
        void onPatternSaved() {
            // Runs from onPostRun after every setting has been stored, then leaves this screen for
            // the main app-lock screen.
            InitLockPatternActivity activity = InitLockPatternActivity.this;
            AppLockManager.getInstance(activity).setLockEnabled(true);
            AppLockManager.getInstance(activity).startMonitorService();
            activity.startActivity(new Intent(activity, AppLockMainActivity.class));
            activity.finish();
        }
    }

}
