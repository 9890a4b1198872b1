package com.ironsource;

import android.net.Uri;

import app.browser.CallbackRunnable;
import app.browser.DownloadController;

import java.io.File;

/**
 * The app's merged runnable under an SDK name. kind 2: a DownloadManager download finished (the
 * browser's completion receiver, and the file's uri); the download listeners hear of the file.
 */
public final class DownloadCompletedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DownloadCompletedTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        new CallbackRunnable(0, DownloadController.instance, new File(((Uri) argument).getPath())).run();
    }
}
