/*
 * Looks up a key inside one JSON object of remote config, trying two routes in order. When the
 * remote flag com_ConditionEnabled is on, the shared ConditionResolver is pointed at that object,
 * finds a conditional entry and evaluates it. That flag reads as false while the manager is not
 * ready. If the condition route gives nothing, the key is wrapped as language and region variants,
 * unless the object and the global flag both disable that. KeyResolver then chooses a key, checked
 * against the object, and the object's value under that key is returned, or null.
 */
package app.remoteconfig;

import android.text.TextUtils;

import common.AppContextHolder;
import app.core.JsonValueParser;
import util.LocaleHelper;

import com.ironsource.sdk.controller.JsonKeyChecker;

import org.json.JSONObject;

public final class ConfigValueResolver {
    public final ValueConverter store;
    public final RemoteConfigSettings source;
    public final ConditionResolver jsonResolver;
    public final String language;

    public ConfigValueResolver(ValueConverter store, RemoteConfigSettings source) {
        this.source = source;
        this.store = store;
        // The language is captured once at construction, so a later locale change is not seen by
        // this instance.
        this.language = LocaleHelper.getCurrentLocale().getLanguage().toLowerCase();
        this.jsonResolver = new ConditionResolver(source);
    }

    public final Object getValue(String key, JSONObject json) {
        return lookupValue(json, new String[]{key});
    }

    public final Object lookupValue(JSONObject json, String[] keyPath) {
        if (json == null) {
            return null;
        }
        ConditionResolver resolver = jsonResolver;
        Object result;
        if (RemoteConfigManager.getInstance().getPrimitiveBoolean("com_ConditionEnabled")) {
            // The single resolver's source is replaced on every call, so it always refers to the
            // object of the most recent lookup.
            resolver.source = new JsonObjectSource(json);
            ConfigKey request = new ConfigKey();
            request.prefix = null;
            request.keys = keyPath;
            request.suffixes = new String[]{null};
            String found = resolver.findKey(request);
            result = !TextUtils.isEmpty(found) ? resolver.evaluate(found, new JsonValueParser()) : null;
        } else {
            result = null;
        }
        if (result != null) {
            return result;
        }
        ConfigKey primaryRequest;
        // Suffix variants are dropped only when the global flag disables them and the object does
        // not opt back in with LanguageRegionPostfixEnabled. Either condition alone keeps the
        // variants.
        if (RemoteConfigManager.getInstance().getPrimitiveBoolean("com_LanguageRegionPostfixDisabled")
                && !json.optBoolean("LanguageRegionPostfixEnabled")) {
            primaryRequest = new ConfigKey(null, keyPath);
        } else {
            primaryRequest = new KeyVariants(null, language, source.region, keyPath);
        }
        String storeKey = KeyResolver.resolve(primaryRequest, new JsonKeyChecker(json), false,
                TestModeChecker.isTestEnabled(AppContextHolder.context));
        if (TextUtils.isEmpty(storeKey)) {
            return null;
        }
        return json.opt(storeKey);
    }
}
