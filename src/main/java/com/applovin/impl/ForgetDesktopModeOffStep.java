package com.applovin.impl;

import app.browser.DesktopModeManager;

/**
 * The app's merged runnable in an SDK package. kind 2: forgets that a host had desktop mode
 * switched off (desktop_mode_off table).
 */
public final class ForgetDesktopModeOffStep implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ForgetDesktopModeOffStep(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        DesktopModeManager manager = (DesktopModeManager) target;
        manager.settings.dbHelper.getWritableDatabase().delete("desktop_mode_off", "host=?", new String[]{(String) argument});
    }
}
