package fancy.lib.main.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import fancyclean.security.battery.phonemaster.R;

/**
 * Start button that fills from left to right with the progress (0 to 100). It reads "N%" while
 * filling and the start label once full.
 */
public class InitEngineProgressButton extends AppCompatTextView {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public InitEngineProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(getResources().getColor(R.color.init_engine_progress));
        setProgress(0);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        setText(this.progress < 100 ? this.progress + "%" : getContext().getString(R.string.start));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fillPaint);
        super.onDraw(canvas);
    }
}
