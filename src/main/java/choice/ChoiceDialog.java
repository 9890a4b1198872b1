package choice;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * A dialog that offers choices; its buttons (listeners.ActionClickListener kind 1 and
 * listeners.DialogClickListener kind 2) report choice 0 and choice 1.
 */
public abstract class ChoiceDialog extends ThinkDialogFragment<Object> {
    public abstract void onChoiceClicked(int index);
}
