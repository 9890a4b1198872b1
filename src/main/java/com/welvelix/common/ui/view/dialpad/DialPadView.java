/*
 * Builds and lays out a 4-by-3 phone keypad of DialPadKeyView children and reports taps as integer
 * key codes. populate creates the twelve keys from the digit tables plus two caller-supplied
 * items, and can shuffle the digits. onMeasure fixes a 1.1 width-to-height ratio and the per-key
 * size, and onLayout places the keys in a grid of that size. Each tap goes through onClick, which
 * may vibrate and then forwards the key's code to the registered OnDialPadListener. keyWidth and
 * keyHeight are shared by the measure, size-change and layout passes.
 */
package com.welvelix.common.ui.view.dialpad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ironsource.adqualitysdk.sdk.R;

import compat.ColorResolver;

import java.util.ArrayList;
import java.util.Collections;

import keypad.DialPadKeyView;
import keypad.DialPadTheme;

public class DialPadView extends ViewGroup implements View.OnClickListener, View.OnTouchListener {
    /**
     * The three arrays are parallel by index: entry i of LETTERS, DIGITS and DIGIT_VALUES
     * describes the same key, so "0" has value 0 and subtitle "+", while "1" has no letters.
     */
    public static final String[] LETTERS = {null, "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "+"};
    public static final String[] DIGITS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
    public static final int[] DIGIT_VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
    public boolean tactileFeedbackEnabled = false;
    /**
     * Holds the keys in grid order, index row*3+col; onLayout reads twelve entries whenever the
     * list is not empty.
     */
    public final ArrayList<DialPadKeyView> keys = new ArrayList<>(12);
    public OnDialPadListener listener;
    public int keyWidth;
    public int keyHeight;

    public DialPadView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void setEnabled(boolean enable) {
        if (enable) {
            for (DialPadKeyView key : this.keys) {
                // Keys with code -1 never get listeners, so enabling leaves them inert; disabling
                // clears every key.
                if (key.getCode() == -1) continue;
                key.setClickable(true);
                key.setOnTouchListener(this);
            }
        } else {
            for (DialPadKeyView key : this.keys) {
                key.setClickable(false);
                key.setOnTouchListener(null);
            }
        }
    }

    public final void populate(DialPadTheme theme, DialPadItem left, DialPadItem right, boolean shuffle) {
        int i;
        // Removing the old children first lets populate be called again without leaving stale key
        // views in the group.
        if (this.keys != null && !this.keys.isEmpty()) {
            for (DialPadKeyView key : this.keys) {
                this.removeView(key);
            }
            this.keys.clear();
        }

        final Context context = getContext();

        ArrayList<DialPadItem> items = new ArrayList<>(12);
        for (i = 0; i < 10; i ++) {
            String digit = DIGITS[i];
            String letters = LETTERS[i];
            int code = DIGIT_VALUES[i];

            DialPadItem item = new DialPadItem();
            item.label = digit;
            item.letters = letters;
            item.code = code;

            if (shuffle) {
                // Each digit gets a random sort key; the sort below reorders only the ten digits,
                // since the left and right items are inserted afterwards.
                item.sortKey = Math.random();
            }

            items.add(item);
        }

        if (shuffle) {
            Collections.sort(items);
        }

        // Inserted after the shuffle so these two stay fixed in the bottom row; without shuffle
        // the order becomes 1 to 9, left, 0, right, so index 9 is bottom-left, 10 bottom-middle
        // and 11 bottom-right.
        items.add(9, left);
        items.add(11, right);


        for (i = 0; i < 12; i ++) {
            DialPadKeyView key = new DialPadKeyView(context);
            key.setTheme(theme);

            DialPadItem item = items.get(i);
            key.setCode(item.code);

            // A non-zero icon resource shows an image instead of the text label; the letters
            // subtitle is set either way.
            if (item.iconRes != 0) {
                boolean tinted = item.tinted;
                // the icon view is created lazily; the tint is applied only on creation
                if (key.iconView == null) {
                    key.iconView = new ImageView(key.getContext());
                    key.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (tinted) {
                        key.iconView.setColorFilter(ColorResolver.getColor(key.getContext(), R.color.white));
                    }
                    key.addView(key.iconView);
                }
                key.iconView.setImageResource(item.iconRes);
            } else {
                key.setTitle(item.label);
            }
            key.setSubtitle(item.letters);
            // A code of -1 marks a key that is shown but not clickable; every other key reports
            // its code through onClick.
            if (item.code != -1) {
                key.setOnClickListener(this);
                key.setOnTouchListener(this);
            }
            this.keys.add(key);
            this.addView(key);
        }
    }

    public void setOnDialPadListener(OnDialPadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (this.tactileFeedbackEnabled) {
            try {
                // The flags make the vibration happen even when haptics are off system-wide or on
                // this view; any exception from the call is swallowed so the key press is still
                // delivered.
                this.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
            } catch (Exception ex) {
            }
        }

        if (this.listener != null) {
            this.listener.onKey(((DialPadKeyView) v).getCode());
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skips layout until populate has created keys.
        if (this.keys.isEmpty()) return;

        for (int row = 0; row < 4; row ++) {
            for (int col = 0; col < 3; col ++) {
                int index = row * 3 + col;
                int left = this.getPaddingLeft();
                int top = this.getPaddingTop();
                // Each key fills one keyWidth-by-keyHeight cell offset by the left and top
                // padding; with 233-by-159 cells and no padding, index 7 (row 2, col 1) spans x
                // 233 to 466 and y 318 to 477.
                keys.get(index).layout(left + keyWidth * col, top + keyHeight * row, left + keyWidth * (col + 1), top + keyHeight * (row + 1));
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        int viewWidth = w;
        int viewHeight = h;

        // Recomputes the cell size from the assigned size minus padding, so layout uses the size
        // actually given rather than only the one computed while measuring.
        this.keyWidth = (viewWidth - this.getPaddingLeft() - this.getPaddingRight()) / 3;
        this.keyHeight = (viewHeight - this.getPaddingTop() - this.getPaddingBottom()) / 4;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = this.getSuggestedMinimumWidth();
        int hSize = this.getSuggestedMinimumHeight();

        int newW = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
        int modeW = android.view.View.MeasureSpec.getMode(widthMeasureSpec);
        switch (modeW) {
            case MeasureSpec.EXACTLY:
                wSize = newW;
                break;
            case MeasureSpec.AT_MOST:
                wSize = Math.max(newW, wSize);
                break;
            default:
                break;
        }

        int newH = android.view.View.MeasureSpec.getSize(heightMeasureSpec);
        int modeH = android.view.View.MeasureSpec.getMode(heightMeasureSpec);
        switch (modeH) {
            case MeasureSpec.EXACTLY:
                hSize = newH;
                break;
            case MeasureSpec.AT_MOST:
                hSize = Math.max(newH, hSize);
                break;
            default:
                // With an unconstrained height the view takes at least its width as height, so the
                // ratio step below is driven by the width.
                hSize = Math.max(hSize, wSize);
                break;
        }

        // Keeps width at most 1.1 times height and then derives height from width; width EXACTLY
        // 700 and height AT_MOST 1000 give wSize 700 and hSize 1000, so w = min(700, 1100) = 700,
        // h = 636, and with no padding each key is 233 by 159.
        int w = (int) Math.min(wSize, hSize * 1.1D);
        int h = (int) (w / 1.1D);
        this.keyWidth = (w - this.getPaddingLeft() - this.getPaddingRight()) / 3;
        this.keyHeight = (h - this.getPaddingTop() - this.getPaddingBottom()) / 4;
        for (DialPadKeyView key : this.keys) {
            // Every key is measured to exactly one cell, so key content cannot change the grid.
            key.measure(MeasureSpec.makeMeasureSpec(this.keyWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.keyHeight, MeasureSpec.EXACTLY));
        }
        this.setMeasuredDimension(w, h);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the click still reaches onClick.
        return false;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        this.tactileFeedbackEnabled = enabled;
    }

    public interface OnDialPadListener {
        void onKey(int code);
    }

    /**
     * sortKey is set only when shuffling; items compare by it, smaller keys first.
     */
    public static final class DialPadItem implements Comparable {
        public String label;
        public String letters;
        public int iconRes;
        public boolean tinted;
        public int code;
        public double sortKey;

        @Override
        public final int compareTo(Object another) {
            DialPadItem _another = (DialPadItem) another;
            if (this.sortKey <= _another.sortKey) {
                return - 1;
            }
            return 1;
        }
    }
}
