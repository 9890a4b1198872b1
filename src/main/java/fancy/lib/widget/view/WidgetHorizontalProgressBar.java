package fancy.lib.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The storage-usage widget's bar: the used percent of its width, drawn red above 80 %, orange above
 * 60 % and green below (the main screen's levels).
 */
public class WidgetHorizontalProgressBar extends View {
    public int percent;
    private Drawable progressDrawable;

    public WidgetHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(int percent, Drawable red, Drawable orange, Drawable green) {
        this.percent = percent;
        progressDrawable = percent > 80 ? red : percent > 60 ? orange : green;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressDrawable != null) {
            progressDrawable.setBounds(0, 0, getWidth() * percent / 100, getHeight());
            progressDrawable.draw(canvas);
        }
    }
}
