/*
 * Wraps an IBinder and its descriptor via ko_2 and exposes the pair as a RemoteLoader.
 */
package app.core;

import android.os.IBinder;

public final class RemoteLoaderProxy extends ads_mobile_sdk.ko_2 implements RemoteLoader {
    public RemoteLoaderProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
