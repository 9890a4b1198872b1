/*
 * Holds the dial-pad key colors and sp text sizes in one lazily created shared instance. The
 * defaults are white titles, light grey subtitles and a translucent white pressed color.
 */
package keypad;

import android.content.Context;
import android.graphics.Color;

/**
 * Colors and text sizes of the dial-pad keys.
 */
public final class DialPadTheme {
    public static DialPadTheme instance;
    public int titleColor = Color.WHITE;
    public int subtitleColor = Color.rgb(200, 200, 200);
    public int pressedColor = Color.argb(60, 255, 255, 255);
    public float titleSizeSp = 28f;
    public float subtitleSizeSp = 10f;

    public static DialPadTheme getInstance(Context context) {
        if (instance == null) {
            instance = new DialPadTheme();
        }
        return instance;
    }
}
