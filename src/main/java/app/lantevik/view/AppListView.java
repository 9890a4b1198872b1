/*
 * Declares the screen callbacks a presenter uses to show the game app list, report a removal and
 * show loading.
 */
package app.lantevik.view;

import android.content.Context;

import fancy.lib.gameassistant.model.GameApp;

import java.util.List;

import mvp.BaseView;

public interface AppListView extends BaseView {
    Context getContext();

    void showGameApps(List<GameApp> list);

    void onGameAppRemoved(GameApp gameApp);

    void showLoading();
}
