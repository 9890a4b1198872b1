/*
 * Thin static wrapper that passes the storage-not-low requirement straight to a JobInfo.Builder.
 */
package app.work.jobinfo;

import android.app.job.JobInfo;

public final class JobInfoStorageNotLowSetter {
    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean isRequired) {
        builder.setRequiresStorageNotLow(isRequired);
    }
}
