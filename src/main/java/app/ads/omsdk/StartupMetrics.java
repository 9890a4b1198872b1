/*
 * Value type recording a start time, a duration and whether the run finished, with field-wise
 * equals, hashCode and toString.
 */
package app.ads.omsdk;

public final class StartupMetrics {
    public final long startTime;
    public final long duration;
    public final boolean isFinished;

    public StartupMetrics(long startTime, long duration, boolean isFinished) {
        this.startTime = startTime;
        this.duration = duration;
        this.isFinished = isFinished;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartupMetrics)) {
            return false;
        }
        StartupMetrics startupMetrics = (StartupMetrics) obj;
        // Equal only when all three fields match, so the same start time with a different duration
        // differs.
        return this.startTime == startupMetrics.startTime && this.duration == startupMetrics.duration && this.isFinished == startupMetrics.isFinished;
    }

    public final int hashCode() {
        // Example: startTime 1, duration 2, finished gives (1*31+2)*31+1 = 1024.
        int hash = (Long.hashCode(this.startTime) * 31 + Long.hashCode(this.duration)) * 31;
        boolean finished = this.isFinished;
        return hash + (finished ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StartupMetrics(startTime=");
        sb.append(this.startTime);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", isFinished=");
        // Renders as StartupMetrics(startTime=1, duration=2, isFinished=true).
        return sb.append(this.isFinished).append(')').toString();
    }
}
