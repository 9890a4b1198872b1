package core;

/** Posted when charging starts or stops. */
public final class BatteryChargingEvent {
    public final boolean charging;

    public BatteryChargingEvent(boolean charging) {
        this.charging = charging;
    }
}
