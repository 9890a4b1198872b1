package start;

import app.launch.ProVersionChecker;

import fancy.lib.application.ApplicationDelegateManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

/** After each test on MainApplication: drops the pro-version listener from the EventBus and the delegate manager. */
public final class MainApplicationReset extends ExternalResource {
    @Override
    protected void after() {
        if (ProVersionChecker.instance != null && EventBus.getDefault().isRegistered(ProVersionChecker.instance)) {
            EventBus.getDefault().unregister(ProVersionChecker.instance);
        }
        ApplicationDelegateManager.instance = null;
    }
}
