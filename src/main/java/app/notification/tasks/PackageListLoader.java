/*
 * A Runnable whose mode 0 builds the app list for the notification clean settings screen. It finds
 * the launchable activities and merges each package with any interception config saved in the
 * database. It then sorts the result and posts it back through the presenter's handler as a
 * CallbackTask in mode 0, which gives it to the view. Saved configs are reused as objects, so
 * their stored intercept type carries over, and packages with no saved row get a default config.
 * Other modes pass target and argument to a static library call.
 */
package app.notification.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAd;

import contract.NotificationCleanSettingsView;

import controller.InterceptConfigManager;
import controller.PackageListHelper;

import db.NotificationCleanDbHelper;

import component.AppComponent;

import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.notificationclean.ui.presenter.NotificationCleanSettingsPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import logging.Logger;

import model.AppInterceptConfig;

import util.SortKeyUtils;

public final class PackageListLoader implements Runnable {

    public final Object target;

    public final Object argument;
    // 0: load the launchable app list for the settings screen, otherwise forward an ad callback
    public final int mode;

    /**
     * Mode 0 expects a NotificationCleanSettingsPresenter as target and its
     * NotificationCleanSettingsView as argument. The view supplies the Context.
     */
    public PackageListLoader(int mode, Object obj, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                NotificationCleanSettingsPresenter notificationCleanSettingsPresenter = (NotificationCleanSettingsPresenter) obj;
                NotificationCleanSettingsView notificationCleanSettingsView = (NotificationCleanSettingsView) this.argument;
                Logger logger = NotificationCleanSettingsPresenter.logger;
                Context context = notificationCleanSettingsView.getContext();
                PackageListHelper.logger.debug("==> getPackagesList");
                ArrayList arrayList = new ArrayList();
                PackageManager packageManager = context.getPackageManager();
                // With no PackageManager, the empty list is still posted, so the view gets an
                // empty app list.
                if (packageManager != null) {
                    Intent intent = new Intent();
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setAction(Intent.ACTION_MAIN);
                    List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
                    ArrayList arrayList2 = new ArrayList();
                    SQLiteOpenHelper dbHelper = NotificationCleanDbHelper.getInstance(context);
                    context.getApplicationContext();
                    // Every saved row is read up front, sorted by package name, into configs that
                    // carry only the package name and intercept type.
                    Cursor query = dbHelper.getReadableDatabase().query("notification_clean_config", null, null, null, null, null, "package_name ASC", null);
                    int columnIndex = query.getColumnIndex("package_name");
                    int columnIndex2 = query.getColumnIndex("intercept_type");
                    try {
                        if (query.moveToFirst()) {
                            do {
                                AppInterceptConfig config = new AppInterceptConfig(query.getString(columnIndex));
                                config.interceptType = query.getInt(columnIndex2);
                                arrayList2.add(config);
                            } while (query.moveToNext());
                        }
                    } catch (Throwable error) {
                        // If reading fails, the cursor is closed before the error is rethrown. A
                        // failure while closing is attached as suppressed, so it does not hide the
                        // first error.
                        try {
                            query.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    query.close();
                    HashSet hashSet = new HashSet();
                    for (ResolveInfo resolveInfo : queryIntentActivities) {
                        String str = resolveInfo.activityInfo.packageName;
                        AppComponent appDelegate = ApplicationDelegateManager.instance.component;
                        // Several launcher activities from one package give a single entry,
                        // because the package is added to hashSet after its first match.
                        if (!str.equalsIgnoreCase("fancyclean.security.battery.phonemaster") && !hashSet.contains(str)) {
                            // Reuse the stored config for this package, or create a default one
                            int size = arrayList2.size();
                            int index = 0;
                            // The saved configs are scanned in a line, using exact package name
                            // equality. Example: launchables A, B, A with a saved row for B give a
                            // default config for A and the saved config for B, and the second A is
                            // skipped.
                            while (true) {
                                if (index < size) {
                                    AppInterceptConfig savedConfig = (AppInterceptConfig) arrayList2.get(index);
                                    if (savedConfig.packageName.equals(str)) {
                                        savedConfig.appName = resolveInfo.loadLabel(packageManager).toString().trim();
                                        // The sort key is computed only for a non-empty trimmed
                                        // label, so an app with a blank label keeps whatever sort
                                        // key its config already had.
                                        if (!TextUtils.isEmpty(savedConfig.appName)) {
                                            savedConfig.sortKey = SortKeyUtils.getSortKey(savedConfig.appName);
                                        }
                                        arrayList.add(savedConfig);
                                        hashSet.add(str);
                                        break;
                                    } else {
                                        index++;
                                    }
                                } else {
                                    AppInterceptConfig newConfig = InterceptConfigManager.getInstance(context).getDefaultConfig(str);
                                    newConfig.appName = resolveInfo.loadLabel(packageManager).toString().trim();
                                    if (!TextUtils.isEmpty(newConfig.appName)) {
                                        newConfig.sortKey = SortKeyUtils.getSortKey(newConfig.appName);
                                    }
                                    arrayList.add(newConfig);
                                    hashSet.add(str);
                                    break;
                                }
                            }
                        }
                    }
                    // Sorting uses AppInterceptConfig's own natural ordering.
                    Collections.sort(arrayList);
                }
                // Posting moves delivery to the handler's thread. There, CallbackTask mode 0
                // passes the list to showAppList if the view is still present.
                notificationCleanSettingsPresenter.handler.post(new CallbackTask(0, notificationCleanSettingsPresenter, arrayList));
                return;
            default:
                MediationServiceImpl.b_2.a((MediationServiceImpl.b_2) obj, (MaxAd) this.argument);
                return;
        }
    }
}
