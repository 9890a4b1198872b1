// Stand-in for an ad SDK's preparation/impression result (passed through its view and notifier
// listeners, no member read); the SDK is not part of this build.
package model;

public class Result {
}
