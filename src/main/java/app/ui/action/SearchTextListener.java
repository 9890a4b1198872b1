/*
 * Passes each search text change from the permission manager's title bar to
 * PermissionManagerMainActivity's static filter, logging the text at debug level first.
 */
package app.ui.action;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

import logging.LogHelper;

public final class SearchTextListener implements TitleBar.OnSearchTextChangedListener {

    public final PermissionManagerMainActivity activity;

    public SearchTextListener(PermissionManagerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchTextChanged(String text) {
        LogHelper.debug("onSearchTextChanged: ", text, PermissionManagerMainActivity.logger);
        // The filter is static and takes the activity explicitly, so this listener holds only the
        // activity reference.
        PermissionManagerMainActivity.applySearchFilter(this.activity, text);
    }
}
