/*
 * Handles a click by showing a ConfirmCompressDialog on the target preview fragment's child
 * fragment manager, under the tag ConfirmCompressDialog.
 */
package handlers;

import android.view.View;

import jalrivia.ui.JalriViaPreviewFragment;

/** Kind 1: the photo compress preview's compress button asks for confirmation first. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is not read here, so target must be a JalriViaPreviewFragment or this cast throws.
        JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) target;
        new JalriViaPreviewFragment.ConfirmCompressDialog().show(fragment.getChildFragmentManager(), "ConfirmCompressDialog");
    }
}
