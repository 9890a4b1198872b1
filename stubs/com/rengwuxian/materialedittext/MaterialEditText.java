// Stand-in for the MaterialEditText widget library (com.rengwuxian.materialedittext): a plain EditText
// whose floating label is its hint; called members only.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.widget.EditText;

public class MaterialEditText extends EditText {
    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;
    public int floatingLabel = FLOATING_LABEL_NONE;

    public MaterialEditText(Context context) {
        super(context);
    }

    public void setMetTextColor(int color) {
        setTextColor(color);
    }

    public void setFloatingLabel(int mode) {
        floatingLabel = mode;
    }

    /** The label shown above the text; null keeps the hint. */
    public void setFloatingLabelText(CharSequence text) {
        if (text != null) {
            setHint(text);
        }
    }
}
