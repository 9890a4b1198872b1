/*
 * Draws a 3x3 dot grid and records the dots a finger passes through, in order and without repeats.
 * Touch events feed cellAt, which maps a point to a cell index. The pattern list is shared with
 * onDraw, which connects consecutive cells and colors the visited dots. On lift the listener gets
 * a copy of the pattern, and setWrongState or clearPattern change how it is drawn.
 */
package fancy.lib.applock.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots: the user drags through dots to draw a pattern. Cells are numbered 0-8 row
 * by row; a finished pattern goes to the listener.
 */
public class PatternLockViewFixed extends View {
    /**
     * Cell indices in visiting order; the contains check in onTouchEvent keeps each cell in it at
     * most once.
     */
    public final List<Integer> pattern = new ArrayList<>();
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnPatternListener listener;
    public boolean wrong;

    public PatternLockViewFixed(Context context) {
        this(context, null);
    }

    public PatternLockViewFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(8f);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** Shows the drawn pattern in red (wrong) or the normal color. */
    public void setWrongState(boolean wrong) {
        this.wrong = wrong;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        wrong = false;
        invalidate();
    }

    /** The pattern as text, one digit per cell, e.g. "0124". */
    public static String patternToString(List<Integer> cells) {
        StringBuilder builder = new StringBuilder();
        for (Integer cell : cells) {
            builder.append(cell);
        }
        return builder.toString();
    }

    private int cellAt(float x, float y) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        // Casting truncates toward zero, so an x between -cellWidth and 0 still gives column 0;
        // the distance test below rejects such points. Example on a 300x300 view: cells are 100
        // wide, so (150,150) is the center of cell 4, while (195,150) is 45 from that center,
        // beyond the 35 radius, so the result is -1.
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return -1;
        }
        // Only the inner part of a cell counts, so passing between dots picks nothing.
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) * 0.35f;
        return dx * dx + dy * dy <= radius * radius ? row * 3 + column : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // A new touch clears the last pattern and its wrong state, then falls through so the
            // dot under the finger counts at once.
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (listener != null) {
                    listener.onPatternStart();
                }
                // fall through
            case MotionEvent.ACTION_MOVE: {
                int cell = cellAt(event.getX(), event.getY());
                if (cell >= 0 && !pattern.contains(cell)) {
                    pattern.add(cell);
                    invalidate();
                }
                // Returning true keeps the move and up events of this gesture coming to the view.
                return true;
            }
            case MotionEvent.ACTION_UP:
                // An empty pattern is not reported, and the listener gets a copy so a later
                // clearPattern does not empty its list; ACTION_CANCEL lands in default and reports
                // nothing.
                if (listener != null && !pattern.isEmpty()) {
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) * 0.12f;
        int color = wrong ? Color.rgb(229, 57, 53) : Color.rgb(30, 136, 229);
        linePaint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            int from = pattern.get(i - 1);
            int to = pattern.get(i);
            // A cell's center is (cell % 3 + 0.5) cell widths across and (cell / 3 + 0.5) cell
            // heights down; cell 5 is column 2, row 1.
            canvas.drawLine((from % 3 + 0.5f) * cellWidth, (from / 3 + 0.5f) * cellHeight,
                    (to % 3 + 0.5f) * cellWidth, (to / 3 + 0.5f) * cellHeight, linePaint);
        }
        // Dots are drawn after the lines so they sit on top of them.
        for (int cell = 0; cell < 9; cell++) {
            dotPaint.setColor(pattern.contains(cell) ? color : Color.GRAY);
            canvas.drawCircle((cell % 3 + 0.5f) * cellWidth, (cell / 3 + 0.5f) * cellHeight, radius, dotPaint);
        }
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternDetected(List<Integer> cells);
    }
}
