/*
 * Turns the seek bar's 0–99 progress into a compress quality of 1–100 and reports it only when the
 * user lifts the finger, so one drag gives one callback instead of one per step.
 */
package fancy.lib.photocompress.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The photo compress quality, 1 to 100 (50 at first); the listener hears the value the user lets go at. */
public class CompressQualitySeekBar extends AppCompatSeekBar {
    public interface Listener {
        void onQualityChanged(int quality);
    }

    public Listener listener;

    public CompressQualitySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Progress runs 0 to 99; getQuality adds 1, so the quality covers 1 to 100 and can never
        // be 0.
        setMax(99);
        // Progress 49 plus 1 gives the starting quality of 50.
        setProgress(49);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Setting the progress from code does not reach the listener, because only the end of
            // a touch drag calls it.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onQualityChanged(getQuality());
                }
            }
        });
    }

    public int getQuality() {
        return getProgress() + 1;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
