/*
 * Holds a log tag and a ComponentName, built from the application context, that points
 * JobScheduler jobs at WorkManager's SystemJobService.
 */
package app.work.jobinfo;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import u7.k_2;

@SuppressLint({"ClassVerificationFailure"})
public final class SystemJobInfoConverter {
    public static final String TAG = k_2.f("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        // The application context supplies the package, so any Context from the same app gives the
        // same component.
        this.componentName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
