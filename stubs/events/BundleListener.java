// Stand-in for an analytics SDK's event listener (called members only).
package events;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(Bundle bundle);
}
