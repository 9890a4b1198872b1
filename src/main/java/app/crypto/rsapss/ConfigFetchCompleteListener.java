package app.crypto.rsapss;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import app.remoteconfig.InitRunnable;

/** Once the settings, defaults and custom signals are set: fetches remote config, or takes the fetched one as ready. */
public final class ConfigFetchCompleteListener implements OnCompleteListener<List<Task<?>>> {
    @Override
    public void onComplete(Task<List<Task<?>>> tasks) {
        new InitRunnable().run();
    }
}
