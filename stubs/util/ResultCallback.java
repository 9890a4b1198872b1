package util;

/** Stand-in for an ad SDK's result callback type. */
public interface ResultCallback {
}
