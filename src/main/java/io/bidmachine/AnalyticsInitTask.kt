/*
 * Applies the parts of an init response that need a Context. It is built by
 * BidMachineCore.applyInitResponse and run through BackgroundHandler.runWithContext, which passes
 * the Context in as the execute parameter. The steps run in order: analytics configuration, asset
 * cache configuration, BMIFV session TTL bookkeeping, and finally persisting the restriction mode
 * that loadSessionState reads back. sdk.bmifvState is shared with BidMachineCore.getBmifv, so a
 * BMIFV regenerated here is what later getBmifv calls return.
 */
package io.bidmachine

import android.content.Context

import androidx.datastore.preferences.protobuf.u_2

import core.AnalyticsConfigMapper

import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.protobuf.InitResponse

import kotlin.math.max

import utils.PrefsUtils

/**
 * restrictionMode is the stored mode value computed in applyInitResponse; 0 means the response
 * carried no recognized mode.
 */
class AnalyticsInitTask(
    val sdk: BidMachineCore,
    val sessionId: String,
    val initResponse: InitResponse,
    val initResponseSessionId: String,
    val restrictionMode: Int,
) : Executable {

    override fun execute(param: Any?) {
        // The parameter must be a Context; anything else throws ClassCastException before any
        // setting is applied.
        val context = param as Context
        val bmifvState = sdk.bmifvState
        val currentSessionId = sessionId
        val initResponse = initResponse
        // Analytics configuration errors are swallowed so that the asset cache, TTL and
        // restriction mode steps below still run.
        try {
            if (initResponse.hasSdkAnalyticConfigV2()) {
                analyticsConfigInit(context, initResponse, initResponseSessionId, currentSessionId)
            }
        } catch (_: Throwable) {}
        sdk.assetCacheInitializer.configure(context, initResponse)

        // A negative TTL from the response is clamped to 0, which takes the "disabled" branch that
        // zeroes the remaining count.
        val newTtl = max(initResponse.bmifvTtlSessions, 0)
        val previousTtl = bmifvState.ttlSessions
        // Only a changed TTL touches storage. Previous 0 and new 4 sets remaining to 4. Previous 3
        // and new 5 adds 2. Previous 5 and new 3 subtracts 2, and if the remaining count drops to
        // 0 or below, a fresh BMIFV is generated for 3 sessions. A new TTL of 0 resets remaining
        // to 0.
        if (newTtl != previousTtl) {
            bmifvState.ttlSessions = newTtl
            if (newTtl > 0) {
                if (previousTtl == 0) {
                    BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, newTtl)
                } else if (newTtl < previousTtl) {
                    BidMachineSharedPreferenceKt.decreaseBMIFVTtlSessionCountRemaining(context, previousTtl - newTtl)
                    if (newTtl > 0 && BidMachineSharedPreferenceKt.getBMIFVTtlSessionCountRemaining(context) <= 0) {
                        bmifvState.bmifv = BidMachineSharedPreferenceKt.generateBMIFV(context, newTtl)
                    }
                } else {
                    BidMachineSharedPreferenceKt.increaseBMIFVTtlSessionCountRemaining(context, newTtl - previousTtl)
                }
            } else {
                BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, 0)
            }
            // The last TTL is persisted on every change, whichever branch ran above.
            BidMachineSharedPreferenceKt.setLastBMIFVTtlSessionCount(context, newTtl)
        }

        // Mode 0 removes the key rather than storing it, so loadSessionState later reads its
        // default of -1.
        when (restrictionMode) {
            0 -> PrefsUtils.remove(
                BidMachinePreferences.get(context),
                "restriction_mode"
            )
            else -> PrefsUtils.putInt(
                BidMachinePreferences.get(context),
                "restriction_mode",
                u_2.a(restrictionMode)
            )
        }
        // reset the stored "ua" value for restriction mode 1
        if (restrictionMode == 1) {
            PrefsUtils.putString(
                BidMachinePreferences.get(context),
                "ua",
                null
            )
        }
    }

    /**
     * Builds one AnalyticsConfig from the response's analytics section and registers it for the
     * session that produced the response. The same monitors, readers, key and private extras are
     * registered again under the current session id when the two ids differ. For example, a
     * response from session "A" that arrives during session "B" configures "A" first and then "B".
     */
    private fun analyticsConfigInit(
        context: Context,
        initResponse: InitResponse,
        initResponseSessionId: String,
        currentSessionId: String
    ) {
        val sdkAnalyticConfig = initResponse.getSdkAnalyticConfigV2()
        // Monitors and readers are mapped element by element through AnalyticsConfigMapper,
        // keeping their response order.
        val monitors = sdkAnalyticConfig.getMonitorsList()
            .map(AnalyticsConfigMapper::toMonitorConfig)
        val readers = sdkAnalyticConfig.getReadersList()
            .map(AnalyticsConfigMapper::toReaderConfig)
        val privateExtras = initResponse.getExtras().getPrivate()
        val bpk = sdkAnalyticConfig.getBpk().getValue()

        val config = AnalyticsConfig(
            initResponseSessionId,
            monitors,
            readers,
            bpk,
            privateExtras
        )
        BidMachineAnalytics.configure(context, config)

        if (currentSessionId != initResponseSessionId) {
            BidMachineAnalytics.configure(context, AnalyticsConfig(
                currentSessionId,
                monitors,
                readers,
                bpk,
                privateExtras
            ))
        }
    }
}
