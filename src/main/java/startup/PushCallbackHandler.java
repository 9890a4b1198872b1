package startup;

/** Handles push callbacks; set on push.PushManager at start. */
public final class PushCallbackHandler {
}
