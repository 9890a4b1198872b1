/*
 * Runnable for two deferred actions, chosen by the constructor that built it. The activity
 * constructor sets kind 0, and run then starts the pattern update on that activity. The
 * callback-and-task constructor sets kind 1, and run then starts the download task.
 */
package app.antivirus.listener;

import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

import app.patterndownload.PatternDownloadCallbacks;
import app.patterndownload.PatternDownloadTask;

public final class VirusPatternRunnable implements Runnable {
    /**
     * Holds either the activity or the task; run casts it according to kind.
     */
    public final Object target;
    /**
     * Fixed by the constructor. A kind other than 0 always runs the task branch.
     */
    public final int kind;

    public VirusPatternRunnable(VirusPatternUpdateActivity virusPatternUpdateActivity) {
        this.kind = 0;
        this.target = virusPatternUpdateActivity;
    }

    // the callback argument is not kept, only the task is run
    public VirusPatternRunnable(PatternDownloadCallbacks.Callback callback, PatternDownloadTask patternDownloadTask) {
        this.kind = 1;
        this.target = patternDownloadTask;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((VirusPatternUpdateActivity) this.target).startPatternUpdate();
                return;
            default:
                ((PatternDownloadTask) this.target).start();
                return;
        }
    }
}
