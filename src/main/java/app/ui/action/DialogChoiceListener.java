/*
 * Dialog button listener whose actionId picks one of two dialogs, with owner cast to that dialog's
 * type. Action 0 applies the choice from the permissions sort dialog to its
 * AppPermissionsActivity, reordering the list only when the sort type actually changes. Any other
 * value asks the clipboard presenter to clear the history. The owner must be the dialog type its
 * actionId expects, or the cast throws.
 */
package app.ui.action;

import adapter.PermissionsAdapter;

import android.content.DialogInterface;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {

    public final ThinkDialogFragment owner;
    public final int actionId;

    public DialogChoiceListener(ThinkDialogFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                // getActivity() can return null once the fragment is detached, and the choice is
                // then ignored.
                AppPermissionsActivity activity = (AppPermissionsActivity) ((AppPermissionsActivity.SortTypeDialogFragment) owner).getActivity();
                if (activity != null) {
                    // The first option selects sort type 0, every other option sort type 1.
                    int type;
                    if (which == 0) {
                        type = 0;
                    } else {
                        type = 1;
                    }

                    // Picking the type already in use does nothing, so the list is not rebuilt or
                    // scrolled.
                    if (activity.sortType != type) {
                        activity.sortType = type;
                        if (type == 0) {
                            PermissionsAdapter adapter = activity.adapter;
                            // Type 0 hands the adapter its current items again with the flag true
                            // and redraws the whole list; type 1 uses the adapter's own sort
                            // instead.
                            adapter.setItems(adapter.items, true);
                            adapter.notifyDataSetChanged();
                            // Both branches scroll back to the top so the reordered list starts at
                            // its first entry.
                            activity.recyclerView.scrollToPosition(0);
                        } else if (type == 1) {
                            activity.adapter.sortItems();
                            activity.recyclerView.scrollToPosition(0);
                        }
                    }
                }
                break;
            default:
                ClipboardManagerActivity clipboardActivity = (ClipboardManagerActivity)((ClipboardManagerActivity.ClearHistoryDialogFragment)this.owner).getActivity();
                // The clearing itself happens in the presenter reached through the activity's
                // presenter delegate.
                clipboardActivity.presenterDelegate.getPresenter().clearClipboardHistory();
                break;
        }
    }
}
