/*
 * Paints a gradient band from the top and a solid fill below it in onDraw; setColors swaps both
 * colours and redraws, and the public height field sets how far down the band reaches.
 */
package fancy.lib.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** The home screen's background: a vertical gradient from the theme's main colour to its gradient colour. */
public class ColorfulBgView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mainColor = 0xFF1E88E5;
    private int gradientColor = 0xFF42A5F5;
    /** The height the gradient covers, in px; 0 covers the whole view. */
    public int height;

    public ColorfulBgView(Context context) {
        this(context, null);
    }

    public ColorfulBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int mainColor, int gradientColor) {
        this.mainColor = mainColor;
        this.gradientColor = gradientColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // h is the band's bottom: height 300 in a 1000 px view gives a gradient over 0..300 and a
        // solid rest, while height 0 or 1500 gives a band over the whole 1000 px.
        int h = height > 0 ? Math.min(height, getHeight()) : getHeight();
        // Math.max keeps the gradient's end apart from its start while the view has no height yet.
        paint.setShader(new LinearGradient(0, 0, 0, Math.max(h, 1), mainColor, gradientColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), h, paint);
        if (h < getHeight()) {
            paint.setShader(null);
            paint.setColor(gradientColor);
            canvas.drawRect(0, h, getWidth(), getHeight(), paint);
        }
    }
}
