/*
 * Manages the tools screen's title bar colours, its red-dot badges and the game assistant badge.
 * onStart pushes theme colours, refreshes the badges and decides the game assistant dot from three
 * flags in the game_booster preferences. After registering on EventBus, game install and remove
 * events turn that dot on or off, gated by a flag in the main preferences. onStop ends the
 * registration.
 */
package fancy.clean.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import config.ThemeColorManager;

import game.NewGameInstallEvent;
import game.NewGameRemoveEvent;

import toolscontract.ToolsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import presenter.BasePresenter;

import logging.Logger;

public class ToolsPresenter extends BasePresenter<ToolsView> {
    static {
        // The logger is created only for its side effect; no reference is kept.
        Logger.forClass(ToolsPresenter.class);
    }

    @Override
    public final void onStart() {
        ToolsView toolsView = (ToolsView) view;
        if (toolsView != null) {
            Context context = toolsView.getContext();
            ThemeColorManager.ThemeColors indexColorInfo = ThemeColorManager.getInstance(context).getThemeColors(context);
            if (indexColorInfo != null) {
                toolsView.onTitleBarChanged(indexColorInfo);
            }
            toolsView.refreshRedDots();

            // A pending new-game reminder wins; otherwise, if game boost has never been opened,
            // the dot follows whether games have been initialised. Example:
            // should_remind_new_games false, has_opened_game_boost false and has_init_games true
            // gives true; with has_opened_game_boost true it stays false.
            SharedPreferences mainPreferences = context.getSharedPreferences("game_booster", Context.MODE_PRIVATE);
            boolean shouldRemindIndicator = mainPreferences != null
                    && mainPreferences.getBoolean("should_remind_new_games", false);
            if (!shouldRemindIndicator) {
                SharedPreferences openedPreferences =
                        context.getSharedPreferences("game_booster", Context.MODE_PRIVATE);
                // Missing preferences count as never opened.
                if (openedPreferences == null || !openedPreferences.getBoolean("has_opened_game_boost", false)) {
                    SharedPreferences initPreferences =
                            context.getSharedPreferences("game_booster", Context.MODE_PRIVATE);
                    shouldRemindIndicator = initPreferences != null
                            && initPreferences.getBoolean("has_init_games", false);
                }
            }
            toolsView.setGameAssistantRedDot(shouldRemindIndicator);

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexColorsUpdateEvent(ThemeColorManager.ThemeColorsUpdateEvent event) {
        ToolsView toolsView = (ToolsView) view;
        if (toolsView == null) {
            return;
        }
        // Title bar colours are reread from the manager on each update event.
        toolsView.onTitleBarChanged(ThemeColorManager.getInstance(toolsView.getContext()).getThemeColors(toolsView.getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameInstallEvent(NewGameInstallEvent newGameInstallEvent) {
        ToolsView toolsView = (ToolsView) view;
        if (toolsView != null) {
            SharedPreferences mainPreferences = toolsView.getContext()
                    .getSharedPreferences("main", Context.MODE_PRIVATE);
            // The flag defaults to true, also when the preferences are missing, so a new game
            // lights the dot unless the flag is stored as false.
            boolean check = mainPreferences == null ?
                    true :
                    mainPreferences
                            .getBoolean("should_check_to_show_indicator_for_new_games", true);
            if (check) {
                toolsView.setGameAssistantRedDot(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameRemoveEvent(NewGameRemoveEvent newGameRemoveEvent) {
        ToolsView toolsView = (ToolsView) view;
        if (toolsView != null) {
            SharedPreferences mainPreferences = toolsView.getContext()
                    .getSharedPreferences("main", Context.MODE_PRIVATE);

            // Same flag and default as the install handler, but here a true flag clears the dot.
            boolean check = mainPreferences == null
                    || mainPreferences
                    .getBoolean("should_check_to_show_indicator_for_new_games", true);

            if (check) {
                toolsView.setGameAssistantRedDot(false);
            }
        }
    }
}
