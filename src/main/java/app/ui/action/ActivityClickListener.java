/*
 * One click listener shared by three screens: actionId picks the behavior, and target is cast to
 * the type that action expects. Action 0 finishes an AppPermissionsActivity, action 1 dismisses a
 * share dialog, and any other value opens the dialog for editing the current clipboard text. A
 * target of the wrong type for its actionId makes the cast throw ClassCastException.
 */
package app.ui.action;

import android.os.Bundle;
import android.view.View;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.main.ui.activity.AppShareActivity;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;

import fancyclean.security.battery.phonemaster.R;

public final class ActivityClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    public ActivityClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (actionId) {
            case 0:
                AppPermissionsActivity activity = (AppPermissionsActivity)target;
                activity.finish();
                break;
            case 1:
                AppShareActivity.ShareDialogFragment fragment = (AppShareActivity.ShareDialogFragment)target;
                // The dialog is dismissed through its own host activity.
                fragment.dismissSafely(fragment.getActivity());
                break;

            default:
                ClipboardManagerActivity clipboardActivity = (ClipboardManagerActivity)target;
                String clipContent = clipboardActivity.currentClipTextView.getText().toString();
                // The placeholder shown when the clipboard is empty is compared ignoring case, so
                // the edit dialog receives null instead of the placeholder text.
                if (clipboardActivity.getString(R.string.text_no_clipboard_content).equalsIgnoreCase(clipContent)) {
                    clipContent = null;
                }

                Bundle args = new Bundle();
                args.putString("current_clip_content", clipContent);
                ClipboardManagerActivity.EditClipContentDialogFragment dialogFragment = new ClipboardManagerActivity.EditClipContentDialogFragment();
                dialogFragment.setArguments(args);
                // The tag string identifies this dialog in the activity's fragment manager.
                dialogFragment.showSafely(clipboardActivity, "EditCurrentClipContentDialogFragment");
                break;

        }
    }
}
