package util;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a content view by the system bar insets on the sides that its flags name
 * (1 left, 2 top, 4 right, 8 bottom), for edge-to-edge screens.
 */
public final class LayoutIdHolder implements OnApplyWindowInsetsListener {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;

    private final int sides;

    public LayoutIdHolder(int sides) {
        this.sides = sides;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding((sides & LEFT) != 0 ? bars.left : 0, (sides & TOP) != 0 ? bars.top : 0,
                (sides & RIGHT) != 0 ? bars.right : 0, (sides & BOTTOM) != 0 ? bars.bottom : 0);
        return insets;
    }
}
