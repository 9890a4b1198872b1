package startup;

/** Handles push messages; set on push.PushManager at start. */
public final class PushMessageHandler {
}
