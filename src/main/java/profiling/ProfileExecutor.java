package profiling;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executor;

/** Runs each step of the profile write at once on the calling (background) thread. */
public final class ProfileExecutor implements Executor {
    /** The profile write's outcome is not looked at. */
    public static final ProfileInstaller.DiagnosticsCallback NO_DIAGNOSTICS = new ProfileInstaller.DiagnosticsCallback() {
        @Override public void onDiagnosticReceived(int code, Object data) { }
        @Override public void onResultReceived(int code, Object data) { }
    };

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
