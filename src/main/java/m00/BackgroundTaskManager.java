package m00;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for house-keeping tasks (such as removing temporary files). */
public final class BackgroundTaskManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile BackgroundTaskManager instance;
    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundTaskManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BackgroundTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BackgroundTaskManager.class) {
                if (instance == null) {
                    instance = new BackgroundTaskManager(context);
                }
            }
        }
        return instance;
    }
}
