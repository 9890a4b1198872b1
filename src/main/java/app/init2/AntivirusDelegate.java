package app.init2;

import fancy.clean.MainApplication;
import virusscan.AntivirusController;

/** Start-up hook of the antivirus: sets up its controller with the application. */
public final class AntivirusDelegate implements AppInitializer {
    public static final Object lock = new Object();
    public final MainApplication application;

    public AntivirusDelegate(MainApplication application) {
        this.application = application;
    }

    @Override
    public void onPostCreate(MainApplication mainApplication) {
        synchronized (lock) {
            AntivirusController.getInstance(mainApplication);
        }
    }
}
