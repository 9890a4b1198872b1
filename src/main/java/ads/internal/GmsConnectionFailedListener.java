/*
 * Google API client connection-failure listener that hands the ConnectionResult straight to
 * mb_2.a. It keeps no state of its own.
 */
package ads.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.mb_2;

public final class GmsConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override // com.google.android.gms.common.api.internal.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        mb_2.a(connectionResult);
    }
}
