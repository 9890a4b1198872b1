/*
 * Builds one equal-width, 48dp-tall swatch for each colour in COLORS. Each swatch gets its own
 * click listener that carries this view and the swatch colour.
 */
package fancy.lib.screencheck.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.screencheck.listener.PaletteColorClickListener;

/** A row of colour swatches; a tap on one tells the listener's screen (PaletteColorClickListener). */
public class PaletteView extends LinearLayout {
    public static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.GRAY};

    /** The screen that takes the colours. */
    public interface PaletteListener {
    }

    public PaletteListener colorListener;
    public boolean enabled = true;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Converts 48dp to pixels for the current screen density.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            // Width 0 with weight 1 splits the row evenly among the six swatches. The margins are
            // raw pixels, not dp.
            LayoutParams params = new LayoutParams(0, size, 1f);
            params.setMargins(4, 4, 4, 4);
            addView(swatch, params);
            swatch.setOnClickListener(new PaletteColorClickListener(this, color));
        }
    }
}
