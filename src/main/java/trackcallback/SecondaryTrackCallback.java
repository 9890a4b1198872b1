package trackcallback;

/** Callback of the app's own track handler. */
public final class SecondaryTrackCallback {
}
