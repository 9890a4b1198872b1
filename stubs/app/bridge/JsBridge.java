// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: the JS bridge's modules, whose scripts the MRAID page gets (none here).
package app.bridge;

import java.util.Collections;
import java.util.List;

public final class JsBridge {
    public static final List<Module> modules = Collections.emptyList();

    public interface Module {
        String script();
    }
}
