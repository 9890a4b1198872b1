/*
 * Adds nothing to PartialCheckBox: both constructors only pass through. The two-argument one lets
 * the view be inflated from XML with attributes.
 */
package fancy.lib.junkclean.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welvelix.common.ui.view.PartialCheckBox;

/** The cleaners' check box on their file rows. */
public class JunkCleanPartialCheckBox extends PartialCheckBox {
    public JunkCleanPartialCheckBox(Context context) {
        super(context);
    }

    public JunkCleanPartialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
