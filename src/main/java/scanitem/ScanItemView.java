/*
 * Lays out one scan row in code as a horizontal line of three views: a title that takes the spare
 * width, a small spinner, and a count. The owning screen calls startScanning when the row begins,
 * then finishScanning and the count setters when it is done.
 */
package scanitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One row of the virus scan: its title, then a spinner while it scans and the count once done.
 */
public class ScanItemView extends LinearLayout {
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView progressNumText;

    public ScanItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleText = new TextView(context);
        // Width 0 with weight 1 makes the title fill the space left over, which keeps the spinner
        // and count at the right edge.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        // INVISIBLE rather than GONE keeps the spinner's space before scanning starts, so the row
        // does not shift when it appears.
        progressBar.setVisibility(View.INVISIBLE);
        addView(progressBar);
        progressNumText = new TextView(context);
        addView(progressNumText);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void startScanning() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void finishScanning() {
        // GONE frees the spinner's space once done, letting the count take its place.
        progressBar.setVisibility(View.GONE);
    }

    public void setProgressNum(int num) {
        // Until this is called, the count view is empty.
        progressNumText.setText(String.valueOf(num));
    }

    public void setProgressNumColor(int color) {
        progressNumText.setTextColor(color);
    }
}
