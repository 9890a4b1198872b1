/*
 * Thin static wrapper that passes the battery-not-low requirement straight to a JobInfo.Builder.
 */
package app.work.jobinfo;

import android.app.job.JobInfo;

public final class JobInfoBatteryNotLowSetter {
    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean isRequired) {
        builder.setRequiresBatteryNotLow(isRequired);
    }
}
