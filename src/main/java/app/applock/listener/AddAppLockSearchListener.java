/*
 * Sends each change of the title bar search text to the add-app-lock list adapter's filter,
 * logging the new text first.
 */
package app.applock.listener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AddAppLockActivity;

import util.LogUtils;

public final class AddAppLockSearchListener implements TitleBar.OnSearchTextChangedListener {
    public final AddAppLockActivity activity;

    public AddAppLockSearchListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchTextChanged(String str) {
        LogUtils.log("onSearchTextChanged: ", str, AddAppLockActivity.LOG2);
        // The filter runs on every text change, so the list narrows as the user edits the query.
        activity.adapter.filter.filter(str);
    }
}
