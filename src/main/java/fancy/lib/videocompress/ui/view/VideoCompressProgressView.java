/*
 * Draws a progress overlay on an image: setProgress clamps and redraws, and onDraw shades the
 * unfinished part and centres the label.
 */
package fancy.lib.videocompress.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A video's thumbnail with its compress progress: the part still to do is shaded, and the percent
 * is written in the middle.
 */
public class VideoCompressProgressView extends AppCompatImageView {
    public int progress;
    public final Paint shadePaint = new Paint();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VideoCompressProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        shadePaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp turned into pixels, so the label follows the user's font scale.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Percent done, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Shading starts at the done fraction of the width. For example, width 200 at 30% shades x
        // 60 to 200, and at 100% nothing is shaded.
        canvas.drawRect(width * progress / 100f, 0, width, height, shadePaint);
        // Ascent is negative, so this baseline centres the text vertically: height 100, ascent -30
        // and descent 8 give a baseline of 61.
        canvas.drawText(progress + "%", width / 2f, (height - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
    }
}
