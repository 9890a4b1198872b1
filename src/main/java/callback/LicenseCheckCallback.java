/*
 * Answers the licence checker by logging the result through the main presenter's logger and
 * posting a ProStateChangedEvent on the default EventBus, whether or not the app is licensed.
 */
package callback;

import app.launch.ProVersionChecker;

import fancy.clean.ui.presenter.MainPresenter;

import license.LicenseChecker;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the licence state's listeners that the main screen's licence check has answered.
 */
public final class LicenseCheckCallback implements LicenseChecker.Callback {
    public final MainPresenter presenter;

    public LicenseCheckCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLicenseResult(boolean licensed) {
        MainPresenter.logger.debug("License check result: " + licensed);
        // The event is built with no arguments, so the result itself does not travel with it.
        EventBus.getDefault().post(new ProVersionChecker.ProStateChangedEvent());
    }
}
