/*
 * Ad callback for the game assistant screen; on an ad failure it only logs an error through that
 * activity's logger.
 */
package app.zalmenia.ui;

import app.ads2.AdsManager;

import fancy.lib.gameassistant.ui.activity.GameAssistantMainActivity;

public final class AdShowFailedListener implements AdsManager.AdCallback {
    @Override
    public final void onAdFailed() {
        GameAssistantMainActivity.logger.error("==> onAdFailedToShow", null);
    }
}
