/*
 * ko_2 proxy over an IBinder and an interface descriptor, typed as RemoteCallback.
 */
package app.core;

import android.os.IBinder;

public final class RemoteCallbackProxy extends ads_mobile_sdk.ko_2 implements RemoteCallback {
    public RemoteCallbackProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
