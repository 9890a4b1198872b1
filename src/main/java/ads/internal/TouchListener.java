/*
 * Touch listener that hands the view and the event to Nh.a and returns its result, which tells
 * Android whether the event was consumed.
 */
package ads.internal;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Nh;

public final class TouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return Nh.a(view, motionEvent);
    }
}
