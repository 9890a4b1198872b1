/*
 * Thin static wrapper that always marks a JobInfo.Builder's job as important while the app is in
 * the foreground.
 */
package app.work.jobinfo;

import android.app.job.JobInfo;

public final class JobInfoForegroundSetter {
    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
