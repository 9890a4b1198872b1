// Stand-in for an ad SDK internal (obfuscated wp.k) with its success callback; the SDK is not part of this build.
package wp;

public class k_2 {

    public static class g_2 {
        public void onSuccess() {
        }
    }
}
