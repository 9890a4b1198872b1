/*
 * Serves as a base activity that wraps its context through LocaleHelper and registers itself with
 * ActivityTracker from onCreate to onDestroy. It draws edge to edge and installs an insets
 * listener built from layoutId. The paused flag, set in onPause and cleared in onResume, decides
 * whether runWhenResumed runs an action at once or queues it in fragmentHelper. The tasks map
 * survives a configuration change: it is pruned and stored in a RetainedState, then read back and
 * pruned again by the next instance.
 */
package com.welvelix.common.activity

import android.content.Context
import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.applovin.impl.RunPendingActionStep
import util.LayoutIdHolder
import util.LocaleHelper
import ui.ActivityTracker
import ui.FragmentHelper
import callback.PermissionCallback
import core.BackgroundTask
import logging.Logger
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.function.Consumer

abstract class ThinkActivity : AppCompatActivity() {
    open var context: Context? = null

    var booleanCallback: Consumer<Boolean>? = null

    /**
     * Keyed by name; finished tasks are dropped both before the map is retained and after it is
     * restored.
     */
    var tasks = HashMap<String, BackgroundTask<*, *, *>>()
    var paused = false
    /**
     * When true, the next onResume calls recreate() instead of posting pending actions.
     */
    var recreateNeeded = false
    val pendingActions = ArrayList<PendingAction>()
    val fragmentHelper: FragmentHelper
    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity is started.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionCallback(this)
    )

    init {
        fragmentHelper = FragmentHelper(supportFragmentManager, this, this)
    }

    /**
     * A queued action gets a null tag and is added to fragmentHelper.actions.
     */
    fun runWhenResumed(action: Runnable) {
        if (paused) {
            val pending = FragmentHelper.Action()
            pending.runnable = action
            pending.tag = null
            fragmentHelper.actions.add(pending)
        } else {
            action.run()
        }
    }

    fun dismissFragment(tag: String?) {
        fragmentHelper.dismiss(tag)
    }

    /**
     * Keys are collected first and removed afterwards, because removing entries while iterating
     * the key set would throw ConcurrentModificationException. Entries with a null task are kept.
     * For example, {a: RUNNING, b: FINISHED} leaves only a.
     */
    fun removeFinishedTasks() {
        tasks?.let { ts ->
            val finishedKeys = ts.keys.filter { key ->
                val task = ts[key]
                task != null && task.status != AsyncTask.Status.RUNNING
            }
            finishedKeys.forEach { ts.remove(it) }
        }
    }

    open val contentView: View?
        get() = findViewById(android.R.id.content)
    open val layoutId: Int
        get() = 13

    /**
     * Copies the base context's configuration over the override and keeps only the override's
     * uiMode and orientation. Any other field set in the override is replaced before the super
     * call.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let { config ->
            val uiMode = config.uiMode
            val orientation = config.orientation
            config.setTo(baseContext.resources.configuration)
            config.uiMode = uiMode
            config.orientation = orientation
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    public final override fun attachBaseContext(baseContext: Context) {
        // Keeps the unwrapped context; the framework receives the wrapped one.
        context = baseContext
        super.attachBaseContext(LocaleHelper.wrapContext(baseContext))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.getInstance().activities.add(this)
        LocaleHelper.applyLocale(this)

        // Content draws behind the system bars; the insets listener installed in onPostCreate
        // receives the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    public override fun onDestroy() {
        ActivityTracker.getInstance().activities.remove(this)
        super.onDestroy()
    }

    public override fun onPause() {
        paused = true
        super.onPause()
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val layoutId = layoutId
        // A subclass that returns 0 gets no insets listener.
        if (layoutId == 0) {
            return
        }
        val contentView = contentView
        if (contentView == null) {
            LOG.debug("getContentView() return null, class: " + this.javaClass.simpleName, null)
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(contentView, LayoutIdHolder(layoutId))
    }

    public final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Holds what onRetainCustomNonConfigurationInstance returned in the previous instance. It
        // is null after a fresh start.
        val retainedState = super.getLastCustomNonConfigurationInstance() as RetainedState?
        if (retainedState != null) {
            tasks = retainedState.tasks
            removeFinishedTasks()
            for (key in tasks.keys) {
                if (tasks[key] != null) {
                    WeakReference(this)
                }
            }
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    public override fun onResume() {
        super.onResume()
        paused = false
        if (recreateNeeded) {
            // The activity restarts, so this instance posts none of its pending actions.
            recreate()
            return
        }
        pendingActions?.let {
            for (action in it) {
                // Posting defers each action until after onResume returns, on the current thread's
                // looper.
                Handler().post(RunPendingActionStep(this, action, 1))
            }
        }
    }

    final override fun onRetainCustomNonConfigurationInstance(): Any? {
        if (tasks == null) {
            return null
        }
        removeFinishedTasks()
        val rt = RetainedState()
        // The map itself is handed over, so the next instance works on the same entries.
        rt.tasks = tasks
        return rt
    }

    final override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 and 27, setting the orientation of a non-opaque activity can throw
        // IllegalStateException. The exception is logged and the orientation stays unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                super.setRequestedOrientation(requestedOrientation)
            } catch (e: IllegalStateException) {
                LOG.warn("Can not set orientation for non opaque activity in Android 8", e)
            }
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * Carries the tasks map across a configuration change. tasks is lateinit and is set before the
     * object is returned.
     */
    class RetainedState {
        lateinit var tasks: HashMap<String, BackgroundTask<*, *, *>>
    }

    class PendingAction

    companion object {
        val LOG = Logger("ThinkActivity")
    }
}
