/*
 * Keeps app-lock state for the application. A lazily created singleton wraps the application
 * context and a LockedAppStore, reads and writes the locked_app table, and keeps its flags in the
 * "app_lock" preferences file. showConfirmLockScreen picks the pattern or PIN confirmation
 * activity from the lock type and the stored hash, and asks the singleton whether the target app
 * is disguised. The list methods read the same locked_app cursor and leave out the system settings
 * package, while getLauncherApps builds its candidates from the package manager. Changes are
 * announced outward: inserts through ConfigChangeController and lock toggling through an EventBus
 * LockStateEvent.
 */
package applock;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import lockedappinfo.AppPackageItem;
import lockedappinfo.LockedAppInfo;

import app.crypto.rsapss.StartCallback;

import app.database.ClipboardDbHelper;

import service.DeviceInfoHelper;

import model.LockStateEvent;

import org.greenrobot.eventbus.EventBus;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.service.AppLockMonitorService;
import fancy.lib.applock.ui.activity.ConfirmLockPatternActivity;
import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import locktype.LockTypeProvider;

import logging.Logger;

import store.DbConfig;
import store.LockedAppStore;

public final class AppLockManager
{
  public static final Logger LOG = Logger.forClass(AppLockManager.class);
  @SuppressLint({"StaticFieldLeak"})
  public static AppLockManager instance;
  public Context appContext;
  public LockedAppStore lockedAppStore;
  
  /**
   * Double-checked creation. The outer null test skips the lock once a manager exists, and the
   * inner test stops two threads that both saw null from building two managers. Only the first
   * caller's context is ever used.
   */
  public static AppLockManager getInstance(Context context)
  {
    if (instance == null) {
      synchronized (AppLockManager.class)
      {
        if (instance == null) {
          AppLockManager manager = new AppLockManager();
          manager.appContext = context.getApplicationContext();
          manager.lockedAppStore = new LockedAppStore(context, DbConfig.getInstance(context));
          // The manager is fully filled in before it is stored in the static field.
          instance = manager;
        }
      }
    }
    return instance;
  }
  
  /**
   * purpose and data are passed through unchanged as extras, and data is checked for disguise only
   * when purpose is 1. The pattern screen opens only for lock type 1 with a non-empty
   * pattern_code_hash, and the PIN screen only for lock type 2 with a non-empty pin_code_hash. Any
   * other case starts no activity and only logs; for example, type 1 with no stored pattern hash
   * fails the first test and also fails the lockType == 2 test.
   */
  public static void showConfirmLockScreen(Context context, int purpose, String data, boolean newTask, boolean stopFingerprint, boolean excludeFromRecents)
  {
    int lockType = LockTypeProvider.getLockType(context);
    // A locked app that is disguised opens behind its disguise first.
    boolean disguise = purpose == 1 && getInstance(context).isDisguised(data);
    if (lockType == 1)
    {
      SharedPreferences preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
      // A missing or empty hash means no pattern has been set, so this branch is skipped.
      if (!TextUtils.isEmpty(preferences == null ? null : preferences.getString("pattern_code_hash", null)))
      {
        Intent intent = new Intent(context, ConfirmLockPatternActivity.class);
        intent.putExtra("purpose", purpose);
        intent.putExtra("data", data);
        intent.putExtra("stop_fingerprint", stopFingerprint);
        intent.putExtra("disguise_lock", disguise);
        if (newTask) {
          // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK in order to start an activity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (excludeFromRecents) {
          intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        context.startActivity(intent);
        return;
      }
    }
    if (lockType == 2)
    {
      SharedPreferences preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
      if (!TextUtils.isEmpty(preferences == null ? null : preferences.getString("pin_code_hash", null)))
      {
        Intent intent = new Intent(context, ConfirmLockPinActivity.class);
        intent.putExtra("purpose", purpose);
        intent.putExtra("data", data);
        intent.putExtra("stop_fingerprint", stopFingerprint);
        intent.putExtra("disguise_lock", disguise);
        if (newTask) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (excludeFromRecents) {
          intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        context.startActivity(intent);
        return;
      }
    }
    // Reached both for unknown lock types and for a known type whose hash is missing.
    String message = "Unexpected lock type, lockType: " + lockType;
    LOG.debug(message, null);
  }
  
  /**
   * Adds one locked_app row per name inside a single transaction and returns how many inserts gave
   * a positive row id. SQLiteDatabase.insert returns -1 for a row it could not add, so three names
   * with one rejected row return 2. If any exception is thrown, the transaction ends without being
   * marked successful, so every row from this call is rolled back and 0 is returned. Listeners get
   * config change code 4 only when at least one row went in.
   */
  public final int insertLockedApps(List packageNames)
  {
    SQLiteDatabase database = ((ClipboardDbHelper)this.lockedAppStore.dbHelper).getWritableDatabase();
    // Stays 0 when the transaction fails
    int inserted = 0;
    try
    {
      database.beginTransaction();
      int size = packageNames.size();
      int count = 0;
      int i = 0;
      while (i < size)
      {
        String packageName = (String)packageNames.get(i);
        i += 1;
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        if (database.insert("locked_app", null, values) > 0L) {
          count += 1;
        }
      }
      // endTransaction in the finally block commits only if this line was reached after the loop.
      database.setTransactionSuccessful();
      inserted = count;
    }
    catch (Exception e)
    {
      LockedAppStore.LOG.debug(null, e);
    }
    finally
    {
      database.endTransaction();
    }
    if (inserted > 0) {
      ConfigChangeController.notifyConfigChanged(4, this.appContext);
    }
    return inserted;
  }
  
  /**
   * Builds one LockedAppInfo per locked_app row, in cursor order, and skips com.android.settings
   * case-insensitively. Try-with-resources closes the cursor even when a row throws. A cursor
   * without an _id column makes the method throw IllegalArgumentException as soon as it reaches a
   * non-settings row.
   */
  public final ArrayList getLockedAppsWithDisguise()
  {
    ArrayList list = new ArrayList();
    try (Cursor cursor = this.lockedAppStore.queryLockedApps())
    {
      int packageColumn = cursor.getColumnIndex("package_name");
      int disguiseColumn = cursor.getColumnIndex("disguise_lock");
      if (cursor.moveToFirst()) {
        do
        {
          String packageName = cursor.getString(packageColumn);
          if (!"com.android.settings".equalsIgnoreCase(packageName))
          {
            // The row id must exist; its value is not kept
            int idColumn = cursor.getColumnIndex("_id");
            if (idColumn < 0) {
              throw new IllegalArgumentException("No Column:_id");
            }
            cursor.getLong(idColumn);
            boolean disguiseLock = cursor.getInt(disguiseColumn) == 1;
            LockedAppInfo info = new LockedAppInfo();
            info.packageName = packageName;
            info.disguiseLock = disguiseLock;
            list.add(info);
          }
        } while (cursor.moveToNext());
      }
    }
    return list;
  }
  
  /**
   * Collects the packages that have a launcher activity, de-duplicated through a HashSet of
   * AppPackageItem. This app's own package and the settings package are then removed. If the
   * package manager query throws, the result is empty. The returned order follows the set, not the
   * query.
   */
  public final ArrayList getLauncherApps()
  {
    Context context = this.appContext;
    PackageManager packageManager = context.getPackageManager();
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    List<ResolveInfo> activities;
    try
    {
      activities = packageManager.queryIntentActivities(intent, 0);
    }
    catch (Exception e)
    {
      activities = new ArrayList<>();
    }
    HashSet set = new HashSet(activities.size());
    for (ResolveInfo info : activities) {
      set.add(new AppPackageItem(info.activityInfo.packageName));
    }
    set.remove(new AppPackageItem(context.getPackageName()));
    set.remove(new AppPackageItem("com.android.settings"));
    return new ArrayList(set);
  }
  
  /**
   * Uses the same row filter as getLockedAppsWithDisguise but yields AppPackageItem entries that
   * carry only the package name.
   */
  public final ArrayList getLockedAppPackages()
  {
    ArrayList list = new ArrayList();
    try (Cursor cursor = this.lockedAppStore.queryLockedApps())
    {
      int packageColumn = cursor.getColumnIndex("package_name");
      cursor.getColumnIndex("disguise_lock");
      if (cursor.moveToFirst()) {
        do
        {
          String packageName = cursor.getString(packageColumn);
          if (!"com.android.settings".equalsIgnoreCase(packageName)) {
            list.add(new AppPackageItem(packageName));
          }
        } while (cursor.moveToNext());
      }
    }
    return list;
  }
  
  /**
   * True when the disguise is switched on and the app's locked_app row has disguise_lock set.
   */
  public final boolean isDisguised(String packageName)
  {
    // The global disguise_enabled flag is read first, so no database query runs while it is off.
    if (!this.appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean("disguise_enabled", false)) {
      return false;
    }
    // The whole table is re-read on every call, and the first row whose package matches decides
    // the answer.
    for (Object item : getLockedAppsWithDisguise()) {
      LockedAppInfo info = (LockedAppInfo) item;
      if (info.packageName.equals(packageName)) {
        return info.disguiseLock;
      }
    }
    return false;
  }

  /**
   * True only when a non-empty encrypted_security_answer is stored; a missing key counts as
   * absent.
   */
  public final boolean hasSecurityAnswer()
  {
    SharedPreferences preferences = this.appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
    return !TextUtils.isEmpty(preferences != null ? preferences.getString("encrypted_security_answer", null) : null);
  }
  
  /**
   * apply updates the in-memory preferences at once and writes to disk later. The LockStateEvent
   * is posted to the default EventBus after the write is queued.
   */
  public final void setLockEnabled(boolean enabled)
  {
    SharedPreferences preferences = this.appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor;
    if (preferences == null) {
      editor = null;
    } else {
      editor = preferences.edit();
    }
    if (editor != null)
    {
      editor.putBoolean("lock_enabled", enabled);
      editor.apply();
    }
    LockStateEvent event = new LockStateEvent();
    event.enabled = enabled;
    EventBus.getDefault().post(event);
  }
  
  /**
   * Asks DeviceInfoHelper to start AppLockMonitorService with the start_monitor action. The two
   * false flags and the StartCallback are passed through as given.
   */
  public final void startMonitorService()
  {
    Context context = this.appContext;
    Intent intent = new Intent(context, AppLockMonitorService.class);
    intent.setAction("start_monitor");
    DeviceInfoHelper.getInstance(context).startService(intent, false, false, new StartCallback());
  }
}
