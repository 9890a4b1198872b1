/*
 * Holds one base activity and serves two screens. As a title bar button handler, it switches the
 * app manager's title bar into search mode. As an item listener, it handles clicks on the app
 * diary settings screen.
 */
package app.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.appdiary.ui.activity.AppDiarySettingsActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.common.ui.activity.AppBaseActivity;

import thinkitem.ThinkItem;

public final class SearchTitleListener implements TitleBar.OnButtonClickListener, ThinkItem.ItemClickListener {
    public final AppBaseActivity activity;

    public SearchTitleListener(AppBaseActivity appBaseActivity) {
        this.activity = appBaseActivity;
    }

    @Override
    public void onClick(View view) {
        ((AppManagerActivity)this.activity).titleBar.switchToMode(TitleBar.TitleMode.Search);
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        AppDiarySettingsActivity settingsActivity = (AppDiarySettingsActivity)this.activity;
        // Only the item with id 2 reacts, by opening the daily report time chooser. Any other id
        // returns with no effect.
        if(id != 2) {
            return;
        }
        new AppDiarySettingsActivity.ChooseDailyReportTimeDialogFragment().showSafely(settingsActivity, "ChooseDailyReportTimeDialogFragment");
    }
}
