/*
 * Turns on unbuffered I/O detection in the StrictMode thread-policy builder that is passed in,
 * changing that builder.
 */
package app.ui.util;

import android.os.StrictMode;

public final class StrictModeHelper {
    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
