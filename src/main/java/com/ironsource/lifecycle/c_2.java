package com.ironsource.lifecycle;

import android.view.View;

import contract.ManageTabView;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/**
 * The app's merged runnable under an SDK name. kind 1: after a speed test ends, shows the
 * "test again" animation. With a tab id: the tab manager's tab is now the browser's current tab.
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final long tabId;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.tabId = -1L;
    }

    public c_2(Object target, long tabId) {
        this.target = target;
        this.kind = 2;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ManageTabView view = (ManageTabView) ((WebBrowserManageTabPresenter) target).view;
            if (view != null) {
                view.onTabSelected(tabId);
            }
            return;
        }
        NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) target;
        activity.lottieContainer.setVisibility(View.VISIBLE);
        activity.lottieAnimation.playAnimation();
    }
}
