package thinkitem;

import android.content.Context;

/** A row that shows a fixed title and value. */
public class TextDebugItem extends DebugInfoItem {
    public TextDebugItem(Context context, CharSequence title, CharSequence value) {
        super(context, 0, title);
        setValue(value);
    }
}
