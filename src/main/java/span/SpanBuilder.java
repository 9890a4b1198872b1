/*
 * Builds a SpannableStringBuilder one segment at a time. append first flushes the previous
 * segment, applying whatever size, bold and colour were set since that segment was added, and only
 * then records the new text. create flushes the last segment and sets the result on the TextView.
 * Style settings therefore apply to the segment appended before them, and they go back to their
 * defaults after each flush.
 */
package span;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text for a TextView. Each append starts a segment; the size, bold and colour set
 * after it style that segment, and create puts the whole text on the TextView.
 */
public final class SpanBuilder {
    public final TextView textView;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public boolean bold;
    /** 0: the TextView's own colour. */
    public int foregroundColor;
    private CharSequence segment;
    private int fontSizeDp;

    private SpanBuilder(TextView textView) {
        this.textView = textView;
    }

    public static SpanBuilder with(TextView textView) {
        return new SpanBuilder(textView);
    }

    public SpanBuilder append(CharSequence text) {
        applySegment();
        segment = text;
        return this;
    }

    public SpanBuilder setFontSize(int dp) {
        fontSizeDp = dp;
        return this;
    }

    public SpannableStringBuilder create() {
        applySegment();
        textView.setText(builder);
        return builder;
    }

    private void applySegment() {
        if (segment == null) {
            return;
        }
        // Example: with "ab" already in the builder, flushing "cd" at size 14 gives start 2 and
        // end 4, so the dp-sized span covers only "cd".
        int start = builder.length();
        builder.append(segment);
        int end = builder.length();
        // A size of zero or less adds no span, so the TextView's own text size shows.
        if (fontSizeDp > 0) {
            builder.setSpan(new AbsoluteSizeSpan(fontSizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (foregroundColor != 0) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Clearing segment means a repeated create appends nothing twice, and resetting the styles
        // stops them from carrying over to the next segment.
        segment = null;
        fontSizeDp = 0;
        bold = false;
        foregroundColor = 0;
    }
}
