/*
 * Declares screen callbacks for showing a list of apps, confirming they were saved, and showing
 * loading.
 */
package app.lantevik.view;

import android.content.Context;

import fancy.lib.gameassistant.model.GameApp;

import java.util.List;

import mvp.BaseView;

public interface AppProgressView extends BaseView {
    Context getContext();

    void showApps(List<GameApp> list);

    void onAppsSaved();

    void showLoading();
}
