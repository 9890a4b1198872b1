/*
 * Picks and posts periodic optimization reminders, rate-limited by send times stored in the
 * notification_reminder preferences. One instance per process, built lazily from the application
 * context, keeps the ids of recently posted reminders so that older ones can be cancelled.
 * sendRemindNotification shuffles a fixed set of reminder types, keeps those that report
 * themselves available, sends one at random and records the time. sendTargetNotification sends one
 * given type under its own interval. Both read their intervals from remote config with built-in
 * defaults.
 */
package app.notification.reminder;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.ads2.LogMessages;

import app.remoteconfig.RemoteConfigManager;

import collection.CollectionUtils2;

import logging.Logger;

import reminders.AppUpdateReminder;
import reminders.BackgroundAppReminder;
import reminders.BatteryReminder;
import reminders.CpuReminder;
import reminders.JunkCleanReminder;
import reminders.MediaCompressReminder;
import reminders.PhotoReminder;
import reminders.Reminder;
import reminders.ReminderBase;
import reminders.StorageReminder;
import reminders.TargetSpecificReminder;
import reminders.WifiReminder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Random;

public final class ReminderManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile ReminderManager instance;
    public static final Logger log = Logger.forClass(ReminderManager.class);
    /**
     * Holds the application context, so this process-wide instance does not keep an activity
     * alive.
     */
    public final Context appContext;
    /**
     * Ids of the reminder notifications posted by sendRemindNotification, oldest first; after each
     * successful send it holds at most two entries.
     */
    public final LinkedList<Integer> recentIds = new LinkedList<>();

    public ReminderManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Dismisses the oldest tracked reminder; it does nothing when the notification service cannot
     * be obtained.
     */
    public final void cancelNotification(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) this.appContext.getApplicationContext().getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Only the context given on the first call is used; later calls return the same instance
     * whatever context they pass.
     */
    public static ReminderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReminderManager.class) {
                if (instance == null) {
                    instance = new ReminderManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sends the reminder for type at most once per interval (remote config, default 3600000 ms = 1
     * hour), and only when it is enabled; the send time is recorded only when it was posted. A
     * missing timestamp is -1, so the first call always passes.
     */
    public final void sendTargetNotification(int type) {
        LogMessages.logValue("==> sendBatteryInfoNotification, type: ", type, log);
        // The lock makes the read, check and write of the send time atomic for this instance, so
        // two threads cannot both pass the interval check on the same old timestamp.
        synchronized (this) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("notification_reminder", 0);
            long timestamp;
            if (sharedPreferences != null) {
                timestamp = sharedPreferences.getLong("last_send_target_specific_notification_time", -1L);
            } else {
                timestamp = -1L;
            }

            long interval = RemoteConfigManager.getInstance().getLong(3600000L, "app", "TargetSpecificNotificationInterval");
            long currentTime = System.currentTimeMillis();
            // Example: last send at 1,000,000, now 3,000,000, interval 3,600,000; the difference
            // of 2,000,000 is not greater than the interval, so nothing is sent.
            if (currentTime - timestamp > interval) {
                TargetSpecificReminder targetReminder = new TargetSpecificReminder(appContext, type);
                // isEnabled short-circuits, so a disabled reminder is never sent; the time is
                // stored only after send() returns true, so a failed send is tried again on the
                // next call.
                if (targetReminder.isEnabled() && targetReminder.send()) {
                    SharedPreferences sharedPreferences2 = appContext.getSharedPreferences("notification_reminder", 0);
                    android.content.SharedPreferences.Editor editor = null;
                    if (sharedPreferences2 != null) {
                        editor = sharedPreferences2.edit();
                    }
                    if (editor != null) {
                        editor.putLong("last_send_target_specific_notification_time", currentTime);
                        editor.apply();
                    }
                }
            }
        }
    }

    /**
     * Sends one randomly chosen optimization reminder once the user agreement is accepted, no more
     * often than NotificationRemindInterval allows (remote config, default 21600000 ms = 6 hours).
     * Either force or the always_notify_remind flag lifts that limit. The flag also sends the
     * first shuffled reminder when none reports itself available. Unlike sendTargetNotification,
     * this method takes no lock.
     */
    public final void sendRemindNotification(boolean force) {
        Context context;
        Reminder reminder;
        long timestamp;
        long interval;
        android.content.SharedPreferences.Editor editor;
        context = appContext;
        SharedPreferences mainPreferences = context.getSharedPreferences("main", 0);
        // A missing main preferences file counts as not agreed, so nothing is sent.
        boolean isAgreed = mainPreferences == null ? false : mainPreferences.getBoolean("is_agreement_agreed", false);
        if (isAgreed) {
            ArrayList<ReminderBase> remindersList = new ArrayList<>();
            long currentTime = System.currentTimeMillis();
            SharedPreferences sharedPreferences = context.getSharedPreferences("notification_reminder", 0);
            // The value -1 for a missing time makes the difference far larger than the interval,
            // so the first call is never too soon.
            timestamp = sharedPreferences != null ? sharedPreferences.getLong("last_remind_time", -1L) : -1L;
            long currentTimeDiff = currentTime - timestamp;
            interval = RemoteConfigManager.getInstance().getLong(21600000L, "app", "NotificationRemindInterval");
            boolean tooSoon = false;
            // Example: a last reminder 10,800,000 ms ago against the 21,600,000 default is too
            // soon unless force or always_notify_remind is set. A difference of zero or below, as
            // after the clock moves backwards, is never too soon.
            if (!force && currentTimeDiff > 0 && currentTimeDiff < interval) {
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("main", 0);
                boolean alwaysNotify = sharedPreferences2 != null && sharedPreferences2.getBoolean("always_notify_remind", false);
                if (!alwaysNotify) {
                    log.debug("Less than interval since last notification remind, interval: " + interval);
                    tooSoon = true;
                }
            }
            // A too-soon call leaves the list empty. The fallback below needs
            // always_notify_remind, which is off in that case, so no reminder is sent.
            if (!tooSoon) {
                remindersList.addAll(Arrays.asList(new ReminderBase[]{new JunkCleanReminder(context, true), new MediaCompressReminder(context, true), new BatteryReminder(context, true), new StorageReminder(context, true), new AppUpdateReminder(context, true), new WifiReminder(context, true), new CpuReminder(context, true), new PhotoReminder(context, true), new BackgroundAppReminder(context, true)}));
            }
            // Shuffling also makes the fallback random, since the fallback takes the first
            // element.
            Collections.shuffle(remindersList);
            ArrayList<Reminder> validReminders = new ArrayList<>();
            if (CollectionUtils2.isNotEmpty(remindersList)) {
                for (ReminderBase item : remindersList) {
                    // Each entry is cast to Reminder, so any type added to the list above must
                    // implement it.
                    Reminder remind = (Reminder) item;
                    if (remind.isAvailable()) {
                        validReminders.add(remind);
                    }
                }
            }
            boolean needReminder;
            // When no reminder is available, whether one is sent anyway depends only on
            // always_notify_remind.
            if (validReminders.isEmpty()) {
                SharedPreferences sharedPreferences3 = context.getSharedPreferences("main", 0);
                if (sharedPreferences3 != null) {
                    needReminder = sharedPreferences3.getBoolean("always_notify_remind", false);
                } else {
                    needReminder = false;
                }
                if (needReminder) {
                    log.debug("Always show remind, pick one");
                    reminder = (Reminder) remindersList.stream().findFirst().orElse(null);
                } else {
                    reminder = null;
                }
            } else {
                reminder = validReminders.get((new Random()).nextInt(validReminders.size()));
            }
            if (reminder != null) {
                log.debug("Random choose : ".concat(reminder.getName()));
                // The send time and the id list change only when send() succeeds.
                if (reminder.send()) {
                    log.debug("Send notification remind, type: " + reminder);
                    long now = System.currentTimeMillis();
                    SharedPreferences sharedPreferences4 = context.getSharedPreferences("notification_reminder", 0);
                    if (sharedPreferences4 != null) {
                        editor = sharedPreferences4.edit();
                    } else {
                        editor = null;
                    }
                    if (editor != null) {
                        editor.putLong("last_remind_time", now);
                        editor.apply();
                    }
                    // Keep at most two reminder notifications visible
                    LinkedList<Integer> ids = recentIds;
                    // Example: with ids [5, 7], sending reminder 9 polls and cancels 5, giving [7,
                    // 9]. If 5 itself was resent, it is polled but not cancelled, so the new
                    // notification stays, giving [7, 5].
                    if (ids.size() >= 2) {
                        Integer oldestId = ids.poll();

                        if (!Objects.equals(oldestId, Integer.valueOf(reminder.getNotificationId()))) {
                            log.debug("Dismiss notification for : " + oldestId);
                            cancelNotification(oldestId);
                        }
                    }

                    // Removing before adding keeps each id once and moves a resent id to the
                    // newest end: resending 7 with [7, 9] polls 7 without cancelling it and leaves
                    // [9, 7].
                    ids.remove(Integer.valueOf(reminder.getNotificationId()));
                    ids.add(Integer.valueOf(reminder.getNotificationId()));
                }
            }
        }
    }
}
