/*
 * Answers the exact-alarm permission question by asking the system AlarmManager. It also offers a
 * helper that stores a timer reading as a request metric's duration and then reports a metric.
 */
package app.launch;

import logging.Logger;

public final class AlarmPermissionCheck implements PermissionUtils.PermissionChecker {
    public static void finishTimer(com.google.firebase.perf.util.Timer timer, app.tasks2.RequestMetric task, app.tasks2.RequestMetric listener) {
        task.setDuration(timer.a());
        dm.MetricReporter.report(listener);
    }

    @Override
    public final boolean isGranted() {
        android.content.Context context = common.AppContextHolder.appContext;
        Logger logger = permissionutil.PermissionConfig.LOGGER;
        // The answer is read live from the platform AlarmManager on the shared application
        // context, so nothing is cached. canScheduleExactAlarms exists only from API level 31.
        return ((android.app.AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE)).canScheduleExactAlarms();
    }
}
