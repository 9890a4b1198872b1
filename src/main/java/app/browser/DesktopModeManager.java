/*
 * Decides per host whether pages load in desktop mode. It combines a global default from the
 * secure_browser shared preferences with two host sets guarded by a read/write lock. With the
 * default off, only hosts in enabledHosts get desktop mode; with it on, every host except those in
 * disabledHosts does. context must be assigned before isDesktopModeEnabled is called.
 */
package app.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import browserdata.DesktopModeDatabase;

import browserdata.SettingsStore;

public final class DesktopModeManager {
   public static volatile DesktopModeManager instance;
   public Context context;
   public SettingsStore settings;
   public final HashSet enabledHosts = new HashSet();
   public final HashSet disabledHosts = new HashSet();
   public DesktopModeDatabase database;
   public final Lock readLock;
   public final Lock writeLock;

   public DesktopModeManager() {
      ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
      this.readLock = lock.readLock();
      this.writeLock = lock.writeLock();
   }

   public static DesktopModeManager getInstance() {
      if (instance == null) {
         synchronized (DesktopModeManager.class) {
            if (instance == null) {
               instance = new DesktopModeManager();
            }
         }
      }
      return instance;
   }

   /**
    * Example: with the default on, a host in disabledHosts gives false and an empty host gives
    * true. With the default off, an empty host gives false without taking the lock.
    */
   public final boolean isDesktopModeEnabled(String host) {
      SharedPreferences preferences = this.context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
      boolean byDefault = preferences == null ? false : preferences.getBoolean("desktop_mode_by_default", false);
      Lock lock = this.readLock;
      if (!byDefault) {
         if (TextUtils.isEmpty(host)) {
            return false;
         }
         lock.lock();
         try {
            return this.enabledHosts.contains(host);
         } finally {
            lock.unlock();
         }
      }

      if (TextUtils.isEmpty(host)) {
         return true;
      }
      lock.lock();
      boolean disabled;
      try {
         disabled = this.disabledHosts.contains(host);
      } finally {
         lock.unlock();
      }
      return !disabled;
   }
}
