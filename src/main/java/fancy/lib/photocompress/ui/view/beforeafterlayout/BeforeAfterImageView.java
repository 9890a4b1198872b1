/*
 * Draws two bitmaps into one fitted rectangle, with the "before" bitmap clipped to the left of a
 * vertical line and the "after" bitmap to its right. onDraw recomputes the rectangle on every pass
 * from the view size and the before bitmap, and onTouchEvent moves the line inside that rectangle.
 */
package fancy.lib.photocompress.ui.view.beforeafterlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import compare.ImageSource;

import logging.Logger;

/**
 * Shows the photo before compression left of the slider and after compression right of it, both
 * fitted into the same view port; dragging moves the slider.
 */
public class BeforeAfterImageView extends View {
    public static final Logger logger = new Logger("BeforeAfterImageView");
    public ImageSource beforeImage;
    public ImageSource afterImage;
    /** Where the photo is drawn inside the view. */
    public final RectF viewPort = new RectF();
    /** The slider's place across the view port, 0 to 1. */
    public float sliderOffset = 0.5f;
    public boolean debugMode;
    public final Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BeforeAfterImageView(Context context) {
        super(context);
        sliderPaint.setColor(Color.WHITE);
        sliderPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Each new pair of images starts with the slider back in the middle.
     */
    public void setImages(ImageSource before, ImageSource after) {
        beforeImage = before;
        afterImage = after;
        sliderOffset = 0.5f;
        invalidate();
    }

    public void reset() {
        beforeImage = null;
        afterImage = null;
        // An empty view port makes onTouchEvent ignore touches until the next successful draw sets
        // it again.
        viewPort.setEmpty();
        invalidate();
    }

    /** Width of the part that shows the compressed photo. */
    public float getRightSideWidth() {
        // For example, a 1080-wide view port with the slider at 0.25 leaves 810 for the compressed
        // side; it is 0 while the view port is empty.
        return viewPort.width() * (1 - sliderOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (beforeImage == null || afterImage == null || beforeImage.bitmap == null || afterImage.bitmap == null) {
            return;
        }
        // This is a centre-fit scale taken from the before bitmap only. For a 1080x1920 view and a
        // 4000x3000 bitmap, min(0.27, 0.64) gives 0.27, so the bitmap is drawn 1080x810 with a top
        // edge at (1920-810)/2 = 555.
        float scale = Math.min((float) getWidth() / beforeImage.bitmap.getWidth(), (float) getHeight() / beforeImage.bitmap.getHeight());
        float width = beforeImage.bitmap.getWidth() * scale;
        float height = beforeImage.bitmap.getHeight() * scale;
        viewPort.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        float sliderX = viewPort.left + viewPort.width() * sliderOffset;
        canvas.save();
        canvas.clipRect(viewPort.left, viewPort.top, sliderX, viewPort.bottom);
        canvas.drawBitmap(beforeImage.bitmap, null, viewPort, null);
        canvas.restore();
        canvas.save();
        canvas.clipRect(sliderX, viewPort.top, viewPort.right, viewPort.bottom);
        // The after bitmap is stretched into the same rectangle, so both halves line up pixel for
        // pixel whatever the after bitmap's own size.
        canvas.drawBitmap(afterImage.bitmap, null, viewPort, null);
        canvas.restore();
        canvas.drawLine(sliderX, viewPort.top, sliderX, viewPort.bottom, sliderPaint);
        if (debugMode) {
            canvas.drawText("before " + beforeImage.width + "x" + beforeImage.height + " / after "
                    + afterImage.width + "x" + afterImage.height, viewPort.left, viewPort.top + textPaint.getTextSize(), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewPort.isEmpty()) {
            return false;
        }
        // Every touch action, the first down included, moves the slider. The x is turned into a
        // fraction of the view port and clamped, so a touch left of the photo gives 0 and one
        // right of it gives 1. Returning true keeps the rest of the gesture coming to this view.
        sliderOffset = Math.max(0f, Math.min(1f, (event.getX() - viewPort.left) / viewPort.width()));
        invalidate();
        return true;
    }
}
