package service;

import android.app.Service;

/**
 * Base of the app's long-running service that ToolbarManager starts (through DeviceInfoHelper) when
 * the notification toolbar is enabled; AppComponent.toolbarServiceClass names the concrete class.
 */
public abstract class ServiceDelegate extends Service {
}
