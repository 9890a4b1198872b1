/*
 * Runs one step chosen by kind, and any other kind does nothing. Kind 2 logs a failed rewarded
 * interstitial preload with its error. Kind 1 ends a tools-grid tap: it clears the grid's
 * animating flag and routes the tapped cell's feature key through DeepLinkRouter from the Tools
 * fragment.
 */
package com.ironsource;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.launch.DeepLinkRouter;
import app.tasks3.ToolsFragment;

import com.facebook.login.ToolsGridListener;

import fancy.clean.ui.view.AdvancedToolsGridView;

/**
 * Kind 1 runs after a tools-grid cell's press animation: the grid takes taps again and the tapped
 * tool's screen opens.
 */
public final class ck_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ck_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            // A rewarded interstitial preload failed: logged.
            app.admob.RewardedInterstitialAdProvider.LOG.error("==> onAdFailedToPreload, error: " + argument, null);
            return;
        }
        if (kind == 1) {
            AdvancedToolsGridView gridView = (AdvancedToolsGridView) target;
            // The flag is cleared before the listener check, so the grid takes taps again even
            // when no listener is set.
            gridView.animating = false;
            if (gridView.listener != null) {
                String featureKey = ((AdvancedToolsGridView.ToolTag) ((View) argument).getTag()).featureKey;
                Fragment fragment = (ToolsFragment) ((ToolsGridListener) gridView.listener).a;
                // A detached fragment has no context; then, or when the cell has no feature key,
                // nothing opens.
                if (fragment.getContext() != null && featureKey != null) {
                    DeepLinkRouter.open(featureKey, fragment.getActivity(), null);
                }
            }
        }
    }
}
