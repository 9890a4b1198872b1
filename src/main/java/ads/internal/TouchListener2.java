/*
 * Touch listener that forwards each view and event to wc_2.a and returns its boolean, which tells
 * Android whether the event was consumed.
 */
package ads.internal;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.wc_2;

public final class TouchListener2 implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return wc_2.a(view, motionEvent);
    }
}
