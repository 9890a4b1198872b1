package core;

/** Posted when the battery percentage changes. */
public final class BatteryPercentEvent {
    public final int percent;

    public BatteryPercentEvent(int percent) {
        this.percent = percent;
    }
}
