/*
 * One click listener class serves two owners, chosen by the type given to the constructor. With
 * type 0 the owner must be a BatteryDeveloperActivity, and a click closes it. With any other type
 * the owner must be a BrowserBottomBar. The clicked view is matched against the bar's back,
 * forward, tabs, home and menu buttons, and the codes 1, 2, 5, 4 and 6 go to the bar's listener. A
 * type paired with the wrong owner fails at the cast.
 */
package battery.listeners;

import android.view.KeyEvent;
import android.view.View;

import browser.BrowserPresenter$BottomBarCallback;

import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity;
import fancy.lib.securebrowser.ui.view.BrowserBottomBar;

import logging.Logger;

public final class BottomBarClickListener implements View.OnClickListener {
    public final KeyEvent.Callback owner;
    public final int type;

    public BottomBarClickListener(KeyEvent.Callback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BatteryDeveloperActivity activity = (BatteryDeveloperActivity) owner;
                // Static read; the value is unused.
                Logger logger = BatteryDeveloperActivity.LOG;
                activity.finish();
                return;
            default:
                BrowserBottomBar browserBottomBar = (BrowserBottomBar) owner;
                BrowserBottomBar.Listener listener = browserBottomBar.listener;
                // With no listener set, a click on the bar does nothing, and the unknown-button
                // check is skipped too.
                if (listener != null) {
                    // Views are compared by identity against the bar's own button fields.
                    if (view == browserBottomBar.backButton) {
                        ((BrowserPresenter$BottomBarCallback) listener).onButtonClicked(1);
                    } else if (view == browserBottomBar.forwardButton) {
                        ((BrowserPresenter$BottomBarCallback) listener).onButtonClicked(2);
                    } else if (view == browserBottomBar.tabsButton) {
                        // A tab click reaches the listener only while tabsButtonEnabled is true;
                        // otherwise it is dropped.
                        if (browserBottomBar.tabsButtonEnabled) {
                            ((BrowserPresenter$BottomBarCallback) listener).onButtonClicked(5);
                        }
                    } else if (view == browserBottomBar.homeButton) {
                        ((BrowserPresenter$BottomBarCallback) listener).onButtonClicked(4);
                    } else if (view == browserBottomBar.menuButton) {
                        ((BrowserPresenter$BottomBarCallback) listener).onButtonClicked(6);
                    } else {
                        // A view that is none of the five buttons is treated as a wiring error
                        // rather than ignored.
                        throw new IllegalStateException("Unexpected button clicked!");
                    }
                }
        }
    }
}
