/*
 * Click handler for one palette swatch: it paints the screen-check activity's color view with this
 * swatch's color and then tells the activity the color changed.
 */
package app.screencheck.listener;

import android.view.View;

import app.zalmenia.ui.NativeAdLoaderCallback;

import fancy.lib.screencheck.ui.activity.ScreenCheckActivity;
import fancy.lib.screencheck.ui.view.PaletteView;

public final class PaletteColorClickListener implements View.OnClickListener {
    public final PaletteView paletteView;
    public final int color;

    public PaletteColorClickListener(PaletteView paletteView, int color) {
        this.paletteView = paletteView;
        this.color = color;
    }

    @Override
    public final void onClick(final View v) {
        final PaletteView paletteView = this.paletteView;
        PaletteView.PaletteListener colorListener = paletteView.colorListener;
        // A palette with no listener, or one that is disabled, ignores the click.
        if (colorListener != null && paletteView.enabled) {
            // The listener must be a NativeAdLoaderCallback whose source is the
            // ScreenCheckActivity; any other listener type makes this cast throw
            // ClassCastException.
            ScreenCheckActivity activity = (ScreenCheckActivity) ((NativeAdLoaderCallback) colorListener).source;
            activity.colorView.setBackgroundColor(this.color);
            activity.onColorChanged();
        }
    }
}
