/*
 * On click, hands the adapter's current set of selected games to the activity's presenter to save.
 * The presenter is fetched through the delegate on each click.
 */
package app.zalmenia.ui;

import android.view.View;

import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;

public final class RemoveSelectedGamesListener implements View.OnClickListener {
    public final RemoveGameActivity activity;

    public RemoveSelectedGamesListener(RemoveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RemoveGameActivity activity = this.activity;
        activity.presenterDelegate.getPresenter().saveSelectedApps(activity.adapter.selectedGames);
    }
}
