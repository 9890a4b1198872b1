package core;

import android.os.AsyncTask;

/** A background task that an activity keeps across configuration changes while it runs. */
@SuppressWarnings("deprecation")
public abstract class BackgroundTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
