package processstats;

import java.util.TimerTask;

/** Every minute: counts a heartbeat and records its time, so the next start knows how long this process lived. */
public final class HeartbeatTask extends TimerTask {
    public final ProcessTracker tracker;

    public HeartbeatTask(ProcessTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.heartbeatCount++;
        ProcessTracker.config.setLong(tracker.context, "last_heartbeat_time", System.currentTimeMillis());
    }
}
