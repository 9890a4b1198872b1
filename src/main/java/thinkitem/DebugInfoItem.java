/*
 * Debug-list row that adds one grey 14sp value text to the end area the base row leaves for
 * extras; setValue and getValue read and write only that text.
 */
package thinkitem;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/** A row with a title and a value shown on the right. */
public class DebugInfoItem extends ThinkItem {
    protected final TextView valueView;

    public DebugInfoItem(Context context, int id, CharSequence title) {
        super(context, id, title);
        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueView.setTextColor(0xFF757575);
        endContainer.addView(valueView);
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
    }

    public CharSequence getValue() {
        return valueView.getText();
    }
}
