/*
 * ko_2 subclass that presents a binder and descriptor pair as a RemoteService.
 */
package app.core;

import android.os.IBinder;

public final class RemoteServiceProxy extends ads_mobile_sdk.ko_2 implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
