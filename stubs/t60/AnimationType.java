// Stand-in for an ad SDK's ad-view animation kinds, called members only.
package t60;

public enum AnimationType {
    Disappear
}
