/*
 * Tracks the foreground activity and queues work around it through an activity lifecycle callback.
 * Start and resume store the activity in ActivityHolder. Resume then queues a DispatchTask(1), and
 * pause queues an f1_2, both through TaskRunner. Every throwable is caught, so no callback fails.
 */
package io.bidmachine

import ad.DispatchTask
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.TaskRunner
import app.ui.util.ActivityHolder
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

abstract class g1_2 {
    companion object {
        @JvmField
        val a = AtomicBoolean(false)
    }

    class a_2 : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            try {
                // The activity is held weakly, so ActivityHolder does not keep a finished activity
                // reachable.
                ActivityHolder.currentActivity = WeakReference(activity)
            } catch (e: Throwable) {
            }
        }

        override fun onActivityResumed(activity: Activity) {
            try {
                ActivityHolder.currentActivity = WeakReference(activity)
                TaskRunner.execute(DispatchTask(1))
            } catch (e: Throwable) {
            }
        }

        override fun onActivityPaused(activity: Activity) {
            try {
                // Pause does not clear ActivityHolder, so the last resumed activity stays
                // referenced.
                TaskRunner.execute(f1_2())
            } catch (e: Throwable) {
            }
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
