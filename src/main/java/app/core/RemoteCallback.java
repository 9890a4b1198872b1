/*
 * Binder-backed IInterface type that declares no methods of its own.
 */
package app.core;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
}
