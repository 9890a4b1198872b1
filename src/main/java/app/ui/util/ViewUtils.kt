/*
 * Attaches, detaches and locates views, waits for layout, and toggles visibility. addViewSafely
 * detaches the view through removeFromParent before adding it. awaitLayout suspends until a
 * LayoutChangeListener fires. Visibility changes are wrapped in ThrowingRunnable and handed to
 * UiThreadRunner, so their exceptions are swallowed.
 */
package app.ui.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * ViewUtils — helpers for attaching, locating and showing views.
 */
object ViewUtils {

    fun addViewSafely(parent: ViewGroup, view: View, layoutParams: ViewGroup.LayoutParams?): Boolean = runCatching {
        // Detaching first avoids the IllegalStateException that addView throws for a view that
        // already has a parent; index -1 appends, and any failure returns false.
        removeFromParent(view)
        if (layoutParams != null) {
            parent.addView(view, -1, layoutParams)
        } else {
            parent.addView(view, -1)
        }
    }.isSuccess

    suspend fun awaitLayout(view: View): View = suspendCancellableCoroutine { continuation ->
        if (view.isLaidOut && !view.isLayoutRequested) {
            // If the view is already laid out with no pending layout, the call resumes at once
            // without registering a listener.
            continuation.resume(view)
            return@suspendCancellableCoroutine
        }
        val listener = LayoutChangeListener(view, continuation)
        // On cancellation the listener is unregistered, so the view does not keep it.
        continuation.invokeOnCancellation { view.removeOnLayoutChangeListener(listener) }
        view.addOnLayoutChangeListener(listener)
        // When a layout is already requested, the pending pass triggers the listener, so no extra
        // request is made.
        if (!view.isLaidOut && !view.isLayoutRequested) {
            view.requestLayout()
        }
    }

    /** Returns the content view, or the topmost view ancestor when none is found. */
    fun findContentView(view: View): View? {
        if (view.id == android.R.id.content) return view
        var parent: ViewParent? = view.parent
        var current: View? = null
        while (parent is View) {
            current = parent
            if (current.id == android.R.id.content) return current
            parent = current.parent
        }
        // Returns null when the view has no View parent; otherwise returns the topmost View
        // ancestor.
        return current
    }

    fun getWindowBounds(view: View): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // A location of (10, 20) with size 100x50 gives Rect(10, 20, 110, 70).
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    fun setGone(view: View?) {
        if (view == null) return
        UiThreadRunner.execute(ThrowingRunnable {
            view.visibility = View.GONE
        })
    }

    fun removeFromParent(view: View): Unit? = (view.parent as? ViewGroup)?.removeView(view)

    fun removePreDrawListener(view: View, listener: ViewTreeObserver.OnPreDrawListener) {
        val observer = view.viewTreeObserver
        // Removing a listener from a dead observer throws, so only an alive observer is touched.
        if (observer?.isAlive == true) {
            observer.removeOnPreDrawListener(listener)
        }
    }

    fun setVisible(view: View?) {
        if (view == null) return
        UiThreadRunner.execute(ThrowingRunnable {
            view.visibility = View.VISIBLE
        })
    }
}
