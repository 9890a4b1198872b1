// Stand-in for an ad SDK's load error (its code and message); the SDK is not part of this build.
package adsdk;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
