package com.ironsource.sdk.controller;

import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter;

/**
 * The app's merged runnable under an SDK name. Kind 1: the backup manager's confirmed delete of one
 * backup file, run on an executor.
 */
public final class DeleteBackupTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeleteBackupTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((AppBackupManagerPresenter) target).deleteBackup((String) arg);
    }
}
