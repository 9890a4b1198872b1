/*
 * Picks the main screen's palette from how full the data partition is, and animates between
 * palettes. getInstance lazily creates one shared manager. getThemeColors reads StatFs on every
 * call, so callers always get the current fill level. ThemeColorsEvaluator lets an animator blend
 * two palettes.
 */
package config;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * The main screen's palette reflects how full the storage is: blue up to 60 % used, orange up to
 * 80 %, red above.
 */
public final class ThemeColorManager {
    public static final ThemeColors NORMAL = new ThemeColors(0xFF2F80ED, 0xFF56CCF2, 0xFF2F80ED);
    public static final ThemeColors WARNING = new ThemeColors(0xFFF2994A, 0xFFF2C94C, 0xFFF2994A);
    public static final ThemeColors DANGER = new ThemeColors(0xFFEB5757, 0xFFF2994A, 0xFFEB5757);
    /**
     * Volatile, so the double-checked lazy init in getInstance hands other threads a fully built
     * object.
     */
    private static volatile ThemeColorManager instance;

    public static ThemeColorManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ThemeColorManager.class) {
                if (instance == null) {
                    instance = new ThemeColorManager();
                }
            }
        }
        return instance;
    }

    public ThemeColors getThemeColors(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        // The used share is rounded down: 100 GB total with 25 GB free gives 75, which is WARNING.
        // A zero total reads as 0 % instead of dividing by zero.
        int usedPercent = total <= 0 ? 0 : (int) ((total - statFs.getAvailableBytes()) * 100 / total);
        // Both bounds are inclusive: exactly 60 stays NORMAL and exactly 80 stays WARNING.
        return usedPercent <= 60 ? NORMAL : usedPercent <= 80 ? WARNING : DANGER;
    }

    public static final class ThemeColors {
        public final int mainColor;
        public final int gradientColor;
        public final int accentColor;

        public ThemeColors(int mainColor, int gradientColor, int accentColor) {
            this.mainColor = mainColor;
            this.gradientColor = gradientColor;
            this.accentColor = accentColor;
        }
    }

    public static final class ThemeColorsEvaluator implements TypeEvaluator<ThemeColors> {
        private final ArgbEvaluator argb = new ArgbEvaluator();

        @Override
        public ThemeColors evaluate(float fraction, ThemeColors start, ThemeColors end) {
            // Each of the three colours is interpolated separately in ARGB, so fraction 0 yields
            // start's colours and fraction 1 yields end's.
            return new ThemeColors((Integer) argb.evaluate(fraction, start.mainColor, end.mainColor),
                    (Integer) argb.evaluate(fraction, start.gradientColor, end.gradientColor),
                    (Integer) argb.evaluate(fraction, start.accentColor, end.accentColor));
        }
    }

    /**
     * Posted when the palette changes; presenters subscribe to it.
     */
    public static final class ThemeColorsUpdateEvent {
    }
}
