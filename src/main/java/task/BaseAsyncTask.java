/*
 * Adapts AsyncTask to the app's own hook names. The three framework callbacks are final and
 * forward to runInBackground, onPreRun and onPostRun, so subclasses can override only the
 * forwarded names.
 */
package task;

import android.os.AsyncTask;

/**
 * AsyncTask under the app's own method names.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    public abstract Result runInBackground(Params... params);

    public void onPreRun() {
    }

    public void onPostRun(Result result) {
    }

    @Override
    protected final Result doInBackground(Params... params) {
        return runInBackground(params);
    }

    @Override
    protected final void onPreExecute() {
        onPreRun();
    }

    @Override
    protected final void onPostExecute(Result result) {
        onPostRun(result);
    }
}
