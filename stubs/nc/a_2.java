// Stand-in for a Facebook SDK internal (obfuscated nc.a: the app-events logger singleton); no Facebook
// server is reached, so logged events go nowhere.
package nc;

import com.facebook.appevents.d_2;

public final class a_2 {
    public static final a_2 a = new a_2();

    public void c(String name, d_2 event) {
    }
}
