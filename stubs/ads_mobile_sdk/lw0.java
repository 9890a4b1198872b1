// Stand-in for the Google Mobile Ads SDK (renamed names the app calls): does nothing (called members only).
package ads_mobile_sdk;

public class lw0 {
}
