/*
 * Builds NetworkConfig objects from JSON config entries. b reads the network name and asks a to
 * create the config. It then attaches one mediation config for each ad unit whose format is
 * recognised. a finds the network's descriptor and calls the Map constructor of the class it
 * names. Failures are logged and yield null rather than an exception.
 */
package io.bidmachine;

import android.content.Context;
import android.content.res.AssetManager;

import messages.ConfigLoadFailMessage;
import messages.NetworkCreateFailMessage;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class l2_2 {

    // Keys describing the entry itself; they are stripped from the parameters passed on
    public static final String[] a = {"network", "format", "ad_units"};

    /**
     * Returns null when the context is null, when a yields no config, or when any JSON read
     * throws. Ad units with an unknown format are logged and skipped without failing the whole
     * entry.
     */
    public static NetworkConfig b(final Context context, final JSONObject entry) {
        if (context == null) {
            return null;
        }
        // Declared before the try so the failure message can name the network; it stays null if
        // reading the name itself failed.
        String name = null;
        try {
            name = entry.getString("network");
            final NetworkConfig config = a(context, name, core.JsonUtils.toMap(entry));
            if (config == null) {
                return null;
            } else {
                JSONArray adUnits = entry.getJSONArray("ad_units");
                for (int i = 0; i < adUnits.length(); i++) {
                    final JSONObject adUnit = adUnits.getJSONObject(i);
                    final AdFormat adFormat = AdFormat.byRemoteName(adUnit.getString("format"));
                    if (adFormat != null) {
                        final Map adUnitParams = core.JsonUtils.toMap(adUnit);
                        try {
                            // For example, an ad unit {"format":"x","id":"y"} passes only
                            // {"id":"y"} to withMediationConfig.
                            for (final String key : a) {
                                adUnitParams.remove(key);
                            }
                        } catch (Exception ignore) {
                        }
                        config.withMediationConfig(adFormat, adUnitParams);
                    } else {
                        core.AdLogger.d(new j2_2(name));
                    }
                }
                core.AdLogger.d(new k2_2(config));
                return config;
            }

        } catch (Throwable t) {
            core.AdLogger.d(new ConfigLoadFailMessage(name));
            core.AdLogger.i(t);
            return null;
        }
    }

    /**
     * A cached descriptor is used as is; otherwise the asset named after the network is read, e.g.
     * name "foo" reads "foo.bmnetwork", and a null AssetManager or a read error gives null.
     */
    public static NetworkConfig a(final Context context, final String name, final Map params) {
        final ConcurrentHashMap cache = g2_2.a;
        h2_2 entry;
        if (cache.containsKey(name)) {
            entry = (h2_2) cache.get(name);
        } else {
            try {
                final AssetManager assets = context.getAssets();
                if (assets != null) {
                    entry = g2_2.a(assets, name + ".bmnetwork");
                } else {
                    entry = null;
                }
            } catch (Exception ignore) {
                entry = null;
            }
        }
        if (entry == null) {
            return null;
        } else {
            try {
                // The descriptor names the class, and that class must have a public constructor
                // taking a Map; otherwise the Throwable branch logs the failure and returns null.
                final Class clz = Class.forName(entry.c);
                final Constructor constructor = clz.getConstructor(Map.class);
                try {
                    if (params != null) {
                        // Removes the entry-level keys from the caller's map in place, so the
                        // constructor sees only the network's own parameters.
                        for (final String key : a) {
                            params.remove(key);
                        }
                    }
                } catch (Exception ignore) {
                }
                return (NetworkConfig) constructor.newInstance(params);
            } catch (Throwable t) {
                core.AdLogger.d(new NetworkCreateFailMessage(name));
                core.AdLogger.i(t);
                return null;
            }
        }
    }

}
