// Stand-in for a view of BidMachine's bundled media player UI (io.bidmachine.media3.ui, obfuscated d); the SDK is not part of this build.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;

public class d_2 extends View {
    public d_2(Context context) {
        super(context);
    }
}
