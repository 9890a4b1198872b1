package ads_mobile_sdk;

/** Stand-in for a Google Mobile Ads SDK internal (obfuscated rj1): only the member the app's merged runnable calls. It does nothing. */
public class rj1 {
    public void b() {
    }
}
