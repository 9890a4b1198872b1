// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

import java.util.function.Supplier;

/** The SDK instance: its settings store (a1) and ad loader (T2). */
public final class fb0_2 {
    public final qq2 settings = new qq2();
    public final uc1 loader = new uc1();
    public final Supplier<Object> a1 = () -> settings;
    public final Supplier<Object> T2 = () -> loader;
    public final fb0_2 c = this;
}
