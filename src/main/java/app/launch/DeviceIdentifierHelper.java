package app.launch;

/** Names of the distribution channels, as sent to remote config and kept as the promotion source. */
public final class DeviceIdentifierHelper {
    public static String getChannelName(int channel) {
        return channel == 0 ? "GooglePlay" : "Channel" + channel;
    }

    public static String getDeviceId(int channel) {
        return getChannelName(channel);
    }

    public static String getPromotionSource(int channel) {
        return getChannelName(channel);
    }
}
