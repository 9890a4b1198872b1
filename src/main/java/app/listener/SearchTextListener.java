/*
 * Passes every change of the title bar's search text to the app manager, logging the new text and
 * applying it as the search keyword through AppManagerActivity.applySearchKeyword.
 */
package app.listener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import logging.LogHelper;

public final class SearchTextListener implements TitleBar.OnSearchTextChangedListener {
    public final AppManagerActivity activity;

    public SearchTextListener(AppManagerActivity appManagerActivity) {
        this.activity = appManagerActivity;
    }

    @Override
    public final void onSearchTextChanged(String text) {
        LogHelper.debug("onSearchTextChanged: ", text, AppManagerActivity.LOGGER);
        AppManagerActivity.applySearchKeyword(this.activity, text);
    }
}
