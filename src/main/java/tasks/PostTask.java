/*
 * Posted runnable that tells a DownloadController's listeners that a download began, passing the
 * argument as the file name. The listener list is copied first, so a listener that adds or removes
 * listeners during the call does not break the loop.
 */
package tasks;

import app.browser.DownloadController;

import java.util.ArrayList;

/**
 * kind 1: tells the download listeners that a download of the named file started.
 */
public final class PostTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PostTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        ArrayList listeners = ((DownloadController) target).listeners;
        // A null list means there is no one to tell.
        if (listeners == null) {
            return;
        }
        for (Object listener : new ArrayList<Object>(listeners)) {
            ((DownloadController.DownloadListener) listener).onDownloadStarted((String) argument);
        }
    }
}
