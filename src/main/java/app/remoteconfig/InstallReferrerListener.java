/*
 * Forwards install-referrer results. A received referrer goes, together with the current install
 * source, to CustomConditionManager.setInstallReferrer. An error code is only logged.
 */
package app.remoteconfig;

import common.AppContextHolder;
import app.base.InstallReferrerHelper;

public final class InstallReferrerListener implements InstallReferrerHelper.Listener {

    @Override
    public final void onInstallReferrerReceived(String referrer) {
        CustomConditionManager.setInstallReferrer(
                InstallReferrerHelper.InstallSource.get(AppContextHolder.context), referrer);
    }

    @Override
    public final void onInstallReferrerError(int errorCode) {
        CustomConditionManager.LOG.error("InstallReferrerHelper onInstallReferrerError: " + errorCode, null);
    }
}
