/*
 * Stores one object a and serves three interfaces depending on its type. They are a log line for a
 * finished network adapter initialization, a toggle handler for the battery developer screen, and
 * an EnumMap factory for a reflective Type. The toggle handler sets or flips flags in the battery
 * and battery_info preference files, chosen by item id.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import logging.Logger;

import com.google.gson.JsonIOException;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import core.StringConcat;

import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import logging.MessageSupplier;

import reflection.InstanceConstructor;

public final class r0_2 implements MessageSupplier, ThinkToggleItem.ToggleButtonClickListener, InstanceConstructor {
    public final Object a;

    public r0_2(Object o) {
        this.a = o;
    }

    @Override
    public final Object get() {
        NetworkAdapter networkAdapter = (NetworkAdapter) this.a;
        // Example: SDK version 1.2 and adapter version 1.2.0 give "Initialization completed: 1.2,
        // 1.2.0".
        return StringConcat.concat("Initialization completed: ", networkAdapter.obtainNetworkSdkVersion(), ", ", networkAdapter.getAdapterVersion());
    }

    /**
     * Item id 0 stores the checked state as log_monitor_info. Id 1 inverts is_debugging_battery
     * and refreshes the debug list. Id 2 inverts debug_battery_is_charging. Other ids do nothing.
     * Ids 1 and 2 ignore checked and flip the stored value instead.
     */
    @Override
    public final void c(int id, boolean checked) {
        SharedPreferences.Editor logEditor;
        SharedPreferences.Editor debuggingEditor;
        SharedPreferences.Editor chargingEditor;
        BatteryDeveloperActivity batteryDeveloperActivity = (BatteryDeveloperActivity) this.a;
        Logger logger = BatteryDeveloperActivity.logger;
        if (id != 0) {
            if (id != 1) {
                if (id == 2) {
                    SharedPreferences sharedPreferences = batteryDeveloperActivity.getSharedPreferences("battery", Context.MODE_PRIVATE);
                    // A missing file or key reads as false, so the first toggle stores true.
                    boolean charging = !(sharedPreferences == null ? false : sharedPreferences.getBoolean("debug_battery_is_charging", false));
                    SharedPreferences sharedPreferences2 = batteryDeveloperActivity.getSharedPreferences("battery", Context.MODE_PRIVATE);
                    if (sharedPreferences2 == null) {
                        chargingEditor = null;
                    } else {
                        chargingEditor = sharedPreferences2.edit();
                    }
                    if (chargingEditor != null) {
                        chargingEditor.putBoolean("debug_battery_is_charging", charging);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background.
                        chargingEditor.apply();
                        return;
                    }
                    return;
                }
                return;
            }
            SharedPreferences sharedPreferences3 = batteryDeveloperActivity.getSharedPreferences("battery", Context.MODE_PRIVATE);
            boolean debugging = !(sharedPreferences3 == null ? false : sharedPreferences3.getBoolean("is_debugging_battery", false));
            SharedPreferences sharedPreferences4 = batteryDeveloperActivity.getSharedPreferences("battery", Context.MODE_PRIVATE);
            if (sharedPreferences4 == null) {
                debuggingEditor = null;
            } else {
                debuggingEditor = sharedPreferences4.edit();
            }
            if (debuggingEditor != null) {
                debuggingEditor.putBoolean("is_debugging_battery", debugging);
                debuggingEditor.apply();
            }
            // The refresh runs after the write, so the list reads the new debugging flag.
            batteryDeveloperActivity.refreshDebugList();
            return;
        }
        // Id 0 writes to a different file, battery_info, and stores checked directly instead of
        // flipping a value.
        SharedPreferences sharedPreferences5 = batteryDeveloperActivity.getSharedPreferences("battery_info", Context.MODE_PRIVATE);
        if (sharedPreferences5 == null) {
            logEditor = null;
        } else {
            logEditor = sharedPreferences5.edit();
        }
        if (logEditor != null) {
            logEditor.putBoolean("log_monitor_info", checked);
            logEditor.apply();
        }
    }

    @Override
    public final Object d() {
        Type type = (Type) this.a;
        // EnumMap needs the key enum class from the first type argument. Raw or wildcard map types
        // fail with JsonIOException.
        if (type instanceof ParameterizedType) {
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                // Example: EnumMap<TimeUnit, String> yields an empty map keyed by TimeUnit.
                return new EnumMap((Class) keyType);
            }
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }
}
