// Stand-in for Firebase Remote Config (renamed internals the app calls): values come from the defaults set and from values put in the activated container; nothing is fetched from a server.
package frc;

public interface RealtimeUpdateListener {
    void onUpdate();

    void onError(RealtimeError error);
}
