/*
 * Serves condition rules to ConditionResolver from remote config values. has tests whether the
 * remote key exists. getArray reads the mapped key's string and parses it as a JSON array.
 */
package app.remoteconfig;

import logging.Logger;
import logging.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;

public final class FrcConditionSource implements ConditionResolver.KeySource {
    public final RemoteConfigManager controller;

    public FrcConditionSource(RemoteConfigManager controller) {
        this.controller = controller;
    }

    @Override
    public final boolean has(String conditionKey) {
        return RemoteConfigManager2.hasRemoteKey(conditionKey);
    }

    @Override
    public final JSONArray getArray(String conditionKey) {
        Logger logger = RemoteConfigManager2.log;
        // Returns null when the config is not ready, when the mapped key is absent, or when the
        // text is not a JSON array, which is logged. Callers see all three cases the same way.
        if (!RemoteConfigManager2.isReady()) {
            LogHelper.logWithKey("Frc is not ready. Key:", conditionKey, logger);
            return null;
        }
        String mappedKey = RemoteConfigManager2.resolveKey(conditionKey);
        if (!RemoteConfigManager2.hasRemoteKey(mappedKey)) {
            return null;
        }
        String rawValue = RemoteConfigManager2.firebaseConfig.getString(mappedKey);
        try {
            return new JSONArray(rawValue);
        } catch (JSONException e) {
            logger.error(null, e);
            return null;
        }
    }
}
