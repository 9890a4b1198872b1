/*
 * Keeps a button's enabled state in step with the game selection: each change enables it only
 * while the adapter's selected games are non-empty and disables it otherwise.
 */
package app.zalmenia.ui;

import android.widget.Button;

import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;

import ui.selection.SelectableAdapter;

public final class RemoveGameSelectionListener implements SelectableAdapter.OnChangedListener {
    public final RemoveGameActivity activity;
    public final Button button;

    public RemoveGameSelectionListener(RemoveGameActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onChanged() {
        RemoveGameActivity activity = this.activity;
        Button button = this.button;
        boolean state = !activity.adapter.selectedGames.isEmpty();
        button.setEnabled(state);
    }
}
