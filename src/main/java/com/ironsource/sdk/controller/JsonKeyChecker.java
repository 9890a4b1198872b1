package com.ironsource.sdk.controller;

import org.json.JSONObject;

import app.remoteconfig.KeyResolver;

/**
 * The app's lambda filed under an SDK name: a key exists when the JSON object has it.
 */
public final class JsonKeyChecker implements KeyResolver.KeyChecker {
    public final JSONObject json;

    public JsonKeyChecker(JSONObject json) {
        this.json = json;
    }

    @Override
    public boolean hasKey(String key) {
        return json.has(key);
    }
}
