// Stand-in for Firebase Remote Config (renamed internals the app calls): values come from the defaults set and from values put in the activated container; nothing is fetched from a server.
package frc;

public class RealtimeError extends Exception {
    public RealtimeError(String message) {
        super(message);
    }
}
