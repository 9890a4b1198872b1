/*
 * Handles the select-all checkbox on the break-in alert list. It reads the checkbox state and
 * changes the adapter's selection map to match. Then it refreshes the list, passes the map to the
 * selection callback if one is set, and writes the new state back to the checkbox.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;
import fancy.lib.applock.ui.activity.BreakInAlertSelectionCallback;

import java.util.HashMap;

import applockadapter.BreakInAlertAdapter;
import applockdata.BreakInAlertCursorHolder;

public final class BreakInAlertListCheckStateListener implements View.OnClickListener {
    public final BreakInAlertListActivity activity;

    public BreakInAlertListCheckStateListener(BreakInAlertListActivity breakInAlertListActivity) {
        this.activity = breakInAlertListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Toggles between clearing the selection and selecting every alert in the list.
        int checkState = this.activity.selectAllCheckBox.getCheckState();
        // State 1 empties the map and moves to 2, and state 2 fills it and moves to 1. Any other
        // state leaves the selection alone and writes the same state back.
        if (checkState == 1) {
            BreakInAlertAdapter adapter = this.activity.adapter;
            HashMap selectedItems = adapter.selectedItems;
            selectedItems.clear();
            adapter.notifyDataSetChanged();
            BreakInAlertSelectionCallback selectionCallback = adapter.selectionCallback;
            if (selectionCallback != null) {
                // The callback receives the adapter's own map object.
                selectionCallback.onSelectionChanged(selectedItems);
            }
            checkState = 2;
        } else if (checkState == 2) {
            BreakInAlertAdapter adapter = this.activity.adapter;
            HashMap selectedItems = adapter.selectedItems;
            // Walks every cursor row from the first. An empty cursor makes moveToFirst false, so
            // nothing is added. Entries are keyed by row id, so an id that is already selected is
            // overwritten rather than added twice.
            if (adapter.cursorHolder.moveToFirst()) {
                do {
                    Long id = adapter.cursorHolder.getId();
                    BreakInAlertCursorHolder cursorHolder = adapter.cursorHolder;
                    selectedItems.put(id, cursorHolder.cursor.getString(cursorHolder.pathColumnIndex));
                } while (adapter.cursorHolder.moveToNext());
            }
            adapter.notifyDataSetChanged();
            BreakInAlertSelectionCallback selectionCallback = adapter.selectionCallback;
            if (selectionCallback != null) {
                selectionCallback.onSelectionChanged(selectedItems);
            }
            checkState = 1;
        }
        this.activity.selectAllCheckBox.setCheckState(checkState);
    }
}
