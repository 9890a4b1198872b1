/*
 * Logs each reported error through AdmobManager's logger, passing null when the error is null.
 */
package app.admob;

public final class LogErrorListener implements ih.w_2 {
    @Override
    public final void a(final ih.f_2 error) {
        AdmobManager.LOG.error((error != null) ? error.toString() : null, null);
    }
}
