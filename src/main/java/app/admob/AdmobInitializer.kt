/*
 * Runs the ads SDK start-up once per call to run. It starts a Firebase performance trace, records
 * a start time and builds a request configuration. When the app config carries an admob app id, it
 * also builds an init config naming a single adapter class; otherwise it marks the adapter as
 * skipped and continues with a null init config. After checking the application context, it may
 * launch a task on a one-thread executor, creates the SDK instance at most once under the holder's
 * lock, and hands the request to the SDK's store. It then blocks on the tracker call with
 * AdmobInitCallback and finally sets a flag under a lock.
 */
package app.admob

import ads_mobile_sdk.et0
import ads_mobile_sdk.fb0_2
import ads_mobile_sdk.ft0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.mc1
import ads_mobile_sdk.qq2
import ads_mobile_sdk.uc1
import ads_mobile_sdk.vb3
import ads_mobile_sdk.yv_2
import ads_mobile_sdk.zv_2

import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils

import com.google.firebase.perf.metrics.Trace

import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import app.ads2.AdsManager
import app.ads2.AdsInitCallback
import wl.AdsState

class AdmobInitializer(
    val adapter: AdmobManager,
    val applicationId: String?,
    val callback: AdsInitCallback
) : Runnable {
    override fun run() {
        AdsState.getInstance()

        // The trace and the start time are both passed to AdmobInitCallback, so the callback side
        // can measure from this point.
        val performanceAdInit = Trace.create("AdmobMediationInit")
        performanceAdInit.start()

        val initStartTime = SystemClock.elapsedRealtime()

        val mediationAdapterData = Bundle()

        val low = ih.b0_2.c_2.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
        val high = ih.b0_2.d_2.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED
        val medium = ih.b0_2.a_2.MAX_AD_CONTENT_RATING_UNSPECIFIED
        // This one fixed id goes into the request configuration unchanged.
        val list = arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB")
        val behavior = ih.b0_2.b_2.DEFAULT

        val request = ih.b0_2(medium, list, behavior)

        var initConfig: kh.a_2? = null
        val config = AdsManager.getInstance().config
        // A skipped init still runs to the end of run; only initConfig stays null.
        if (config == null || TextUtils.isEmpty(config.admobAppId)) {
            adapter.initSkipped = true
        } else {
            // Single-element adapter class set, rejecting duplicates
            val adapterClassNames = arrayOf("com.google.android.libraries.ads.mobile.sdk.MobileAds")
            val adapterClasses = HashSet<String>(1)
            val adapterClassName = adapterClassNames[0]
            Objects.requireNonNull(adapterClassName)
            // The set is new and holds at most one name, so this check can only fire if the array
            // gets a repeated entry.
            if (!adapterClasses.add(adapterClassName)) {
                throw IllegalArgumentException("duplicate element: $adapterClassName")
            }
            val defaultComponentName: Set<String> = Collections.unmodifiableSet(adapterClasses)
            initConfig = kh.a_2(0L, defaultComponentName)
        }

        // applicationId!! throws a NullPointerException here when it is null, after initSkipped
        // may already have been set.
        val initConfigNotUse = kh.c_2(
            applicationId!!,
            request,
            mediationAdapterData,
            initConfig
        )

        val context = adapter.context

        val initCallback = AdmobInitCallback(
            adapter,
            performanceAdInit,
            initStartTime,
            callback
        )

        val appContext = context.getApplicationContext()
        // This check runs before the holder or SDK is touched, so a non-Application context leaves
        // no partial state behind.
        if (appContext !is Application) {
            throw IllegalArgumentException(
                "The provided application context is not an instance of Application. " +
                    "The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities."
            )
        }

        val sdkHolder = gt0.a
        // The executor is only built when the holder's b() is false: one core thread, at most one
        // thread, zero keep-alive and an unbounded queue.
        if (!sdkHolder.b()) {
            val constants = zv_2.k

            // Run the WebView task on a dedicated single-thread executor
            val threadFactory = vb3(null, "WebView")
            val webviewExecutor = ThreadPoolExecutor(
                1,
                1,
                0L.toDuration(DurationUnit.SECONDS).inWholeSeconds,
                TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                threadFactory
            )
            val backgroundCoroutineDispatcher = yv_2(webviewExecutor).asCoroutineDispatcher()

            // launch returns at once and the scope is not kept, so this task runs alongside the
            // rest of run.
            CoroutineScope(backgroundCoroutineDispatcher).launch { et0(appContext, null).invoke(this) }
        }

        gt0.b = false

        val sdkFactory = ft0(
            context,
            appContext,
            initConfigNotUse
        )

        // Create the SDK instance once, under the holder's lock
        var sdk: Any?
        synchronized(sdkHolder) {
            // Because the null check sits inside the lock, the factory runs at most once, provided
            // every writer of sdkHolder.a also locks sdkHolder.
            if (sdkHolder.a == null) {
                sdkHolder.a = sdkFactory.invoke()
            }

            sdk = sdkHolder.a
            if (sdk == null) {
                throw UninitializedPropertyAccessException("lateinit property backingField has not been initialized")
            }
        }

        // If the holder's instance is of another type, this cast throws ClassCastException.
        val googleMobileAdsSdk = sdk as fb0_2

        val store = googleMobileAdsSdk.a1.get() as qq2
        // The store receives the request before the blocking tracker call below.
        store.a(request)

        val tracker = googleMobileAdsSdk.T2.get() as uc1
        // runBlocking holds the calling thread until the tracker call returns.
        runBlocking { mc1(tracker, initCallback, null).invoke(this) }

        // The flag is only set after runBlocking returns, so any earlier exception leaves it
        // unchanged.
        synchronized(fh.a_2.a) {
            fh.a_2.b = true
        }
    }
}
