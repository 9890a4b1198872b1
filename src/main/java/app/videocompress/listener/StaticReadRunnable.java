/*
 * Its run method reads VideoCompressingActivity.initialState into a local and has no other effect.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class StaticReadRunnable implements Runnable {
    @Override
    public final void run() {
        int n = VideoCompressingActivity.initialState;
    }
}
