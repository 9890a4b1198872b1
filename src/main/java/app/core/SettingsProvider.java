/*
 * Declares one method that returns a Settings instance.
 */
package app.core;

import settings.Settings;

public interface SettingsProvider {
    Settings getSettings();
}
