package pro;

/** The device's registration with the pro (license) service. */
public final class Registry {
    /** The registration of this device. */
    public static final class Entry {
        public final String deviceId;

        public Entry(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    public interface Callback {
        void onRegistered(Entry entry);
    }
}
