package app.ui.util

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread: at once when called there, else posted to it. */
object UiThreadRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun execute(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }
}
