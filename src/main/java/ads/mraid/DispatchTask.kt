/*
 * Runs one of several unrelated jobs, chosen by kind, and casts target to the type that job
 * expects. Kind 0 destroys a fullscreen adapter's presenter. Kind 1 flushes a Lifecycle, and kind
 * 2 fails an expanded ad on a load timeout. Kind 3 syncs proxy retention through
 * FirebaseMessaging, and any other value runs a SessionHost session. A kind that does not match
 * the target's type throws ClassCastException at the cast.
 */
package ads.mraid

import android.os.Bundle
import app.expand.ExpandController
import app.failures.ExpandError
import app.ads.init.AdLoadManager
import app.crypto.serializers.KeyedInvoker
import com.google.android.gms.cloudmessaging.zzv
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import adcore.AdLogger
import cloudrpc.RpcRequest
import executors.TaskExecutor
import lifecycle.Lifecycle
import timers.LoadTimer
import java.io.IOException
import messaging.MessagingInit
import messaging.MessagingPrefs
import messaging.ProxyRetentionListener
import session.SessionHost

class DispatchTask(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { // Releases the fullscreen presenter
                val a = target as ads.mraid.FullscreenAdapter
                // Destroy errors are only logged, and presenter is cleared either way.
                try { a.presenter?.destroy() } catch (t: Throwable) { AdLogger.log(t) }
                a.presenter = null
            }
            1 -> {
                (target as Lifecycle).flush()
            }
            2 -> { // Fails the displayed ad when loading times out
                val t = target as LoadTimer
                val task = t.task
                // With no pending timer task, there is nothing to fail.
                if (task != null) {
                    val host = (task as AdLoadManager.Timeout).outer
                    // If no controller is held any more, the timeout is ignored.
                    val live = host.holder.ref.get() as ExpandController?
                    if (live != null) {
                        live.fail(ExpandError("Ad loading timeout after display"))
                        ExpandController.destroyCurrent(live)
                    }
                }
            }
            3 -> {
                // Syncs the proxy notification retention setting
                val m = target as FirebaseMessaging
                val ctx = m.c
                MessagingInit.init(ctx)
                val ins = m.d
                val enable = m.g()
                if (PlatformVersion.isAtLeastQ()) {
                    val prefs = MessagingPrefs.get(ctx)
                    // An update is needed when the preference was never stored or differs from the
                    // current setting; for example, stored false with enable true sends the
                    // request.
                    val needUpdate =
                        !prefs.contains("proxy_retention") ||
                                prefs.getBoolean("proxy_retention", false) != enable
                    if (needUpdate) {
                        val rpc = ins.rpc

                        val setRetention: Task<Void?> =
                            if (rpc.c.a() >= 241100000) {
                                val b = Bundle()
                                b.putBoolean("proxy_retention", enable)
                                val messenger = zzv.a(rpc.b)
                                // The counter is read and advanced under the messenger's lock, so
                                // concurrent requests get distinct ids.
                                val id = synchronized(messenger) {
                                    messenger.d++
                                }
                                messenger.b(RpcRequest(id, 4, b))
                            } else {
                                Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))
                            }

                        setRetention.addOnSuccessListener(
                            TaskExecutor(),
                            ProxyRetentionListener(ctx, enable)
                        )
                    }
                }
                if (m.g()) m.f()
            }
            else -> {
                // Every kind other than 0 to 3 lands here; the recorder is released only after the
                // session has been dispatched.
                val h = target as SessionHost
                val s = h.beginSession()
                h.dispatch(s, 1028, KeyedInvoker(s))
                h.recorder.release()
            }
        }
    }
}
