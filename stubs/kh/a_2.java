// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package kh;

import java.util.Set;

/** Which adapters to initialize first. */
public class a_2 {
    public final long timeout;
    public final Set<String> adapterClassNames;

    public a_2(long timeout, Set<String> adapterClassNames) {
        this.timeout = timeout;
        this.adapterClassNames = adapterClassNames;
    }
}
