/*
 * Holds process-wide SDK state behind a lazily created singleton. This state covers the app key
 * and context, the parameter stores, event and privacy holders, and initialization callbacks. The
 * companion's static setup installs a log formatter, and init registers lifecycle callbacks and
 * starts analytics once per process. applyInitResponse spreads a server init response over global
 * holders, then posts an AnalyticsInitTask that persists the restriction mode. loadSessionState
 * reads that mode back and hands it to createSessionState, which combines it with IAB privacy
 * preferences into per-session data restrictions. notifyInitFinished flips the init flags and
 * dispatches queued callbacks.
 */
package io.bidmachine

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock

import androidx.datastore.preferences.protobuf.u_2

import cache.CachePool

import common.AdLogger
import common.BackgroundHandler

import core.BMIFVState
import core.PrivacyData
import core.PrivacyManager
import core.PrivacyRegulation
import core.PrivacySettings
import core.RestrictionSet
import core.SessionPrivacyProvider
import core.SessionPrivacyState

import events.TrackEventParser

import functions.ValueProvider

import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.TokenConfiguration

import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs

import logging.LogFormatter

import mediation.MediationConfig

import mraid.MraidConfig

import setup.AnalyticsConfigurator

import ads.tracking.EventReporter

import utils.PrefsUtils

class BidMachineCore {

    var appKey: String? = null
    var context: Context? = null

    var publisher: Publisher? = null

    var testMode = false

    /**
     * Null entries are allowed and skipped on dispatch; the set is cleared after dispatch so each
     * registered callback fires once.
     */
    val initCallbacks: MutableSet<InitializationCallback?> = CopyOnWriteArraySet()
    /**
     * notifyInitFinished sets initFinished to true and initializing to false together.
     */
    val initializing = AtomicBoolean(false)
    val initFinished = AtomicBoolean(false)

    val eventConfigHolder = EventReporter(null)
    val priceFloorHolder = TrackerSession(eventConfigHolder)
    /**
     * Privacy settings start with every field null; createSessionState passes this object to each
     * resolver as the privacy source.
     */
    val privacyInfoProvider = PrivacyManager().apply {
        privacySettings = PrivacySettings(null, null, null, null, null, null, null, null)
    }

    /**
     * Starts with a single price floor of 0.01 under a random UUID id.
     */
    val priceFloorParams = PriceFloorParams()
        .addPriceFloor(UUID.randomUUID().toString(), 0.01)
    val appParams = AppParams(CountryProvider())
    val deviceParams = DeviceParams(DeviceConnectionParams())

    val sessionParams = SessionParamsStore()
    val adRequestParams = AdRequestParamsStore()

    /**
     * Cleared and refilled from the response's event list on every applyInitResponse.
     */
    val eventTypeMap: MutableMap<TrackEventType, BooleanArray> =
        EnumMap(TrackEventType::class.java)

    /**
     * Copy-on-write list: an iteration sees a snapshot, even while other threads add or remove
     * listeners.
     */
    val listeners: MutableCollection<EventMonitor.Observer> = CopyOnWriteArrayList()

    val contextHolderStore: ContextHolderStore = ContextHolderStore()
    val bmifvState: BMIFVState = BMIFVState()
    val assetCacheState: AnalyticsConfigurator = AnalyticsConfigurator()
    val assetCacheInitializer = BidMachineAssetCacheInitializer()

    val installInfoProvider: InstallInfoProvider = InstallInfoProvider()

    init {
        CustomParams()
    }

    var targetingParams: TargetingParams = TargetingParams()

    /**
     * Both timeouts stay 0 until an init response is applied.
     */
    var adRequestTmax = 0
    var adNetworksLoadingTimeout = 0

    var sessionStartTime: Long = 0
    /**
     * A value of 0 means not yet computed; getLastBootupTime fills it and then returns the cached
     * value.
     */
    var lastBootupTime: Long = 0

    var eventListener: EventMonitor? = null
    val noOpListener = NoOpListener()


    companion object {
        // Volatile so the unlocked first read in getInstance sees a fully constructed instance
        // published by another thread.
        @Volatile
        var instance: BidMachineCore? = null
        @JvmStatic
        fun getInstance(): BidMachineCore = instance ?: synchronized(BidMachineCore::class.java) {
            instance ?: BidMachineCore().also { instance = it }
        }

        // Guards init so its body runs once per process; later calls do nothing, even with a
        // different context.
        val initialized = AtomicBoolean(false)

        // Runs when the companion is first loaded. The formatter checks the singleton's testMode
        // at format time, so toggling testMode affects every later log line. Formatting a log line
        // creates the singleton if it does not exist yet.
        init {
            AdLogger.formatter = object : LogFormatter() {
                override fun format(
                    source: Any?,
                    tag: String?,
                    message: ValueProvider?,
                    error: Throwable?
                ): String {
                    var formatted = super.format(source, tag, message, error)
                    if (getInstance().testMode) {
                        formatted = "(TEST MODE) $formatted"
                    }
                    return formatted
                }
            }
            AdLogger.applyState(AdLogger.state)
        }

        @JvmStatic
        fun init(context: Context) {
            if (initialized.compareAndSet(false, true)) {
                val handler = BackgroundHandler.handler
                try {
                    // register ActivityLifecycleCallbacks
                    if (ActivityCallbacks.registered.compareAndSet(false, true)) {
                        try {
                            val applicationContext = context.applicationContext
                            if (applicationContext is Application) {
                                applicationContext.registerActivityLifecycleCallbacks(
                                    ActivityCallbacks.LifecycleCallbacks()
                                )
                            }
                        } catch (e: Throwable) {
                            AdLogger.logError(e)
                        }
                    }
                } catch (_: Throwable) {
                }
                // Analytics startup errors are swallowed so they cannot break SDK init.
                try {
                    BidMachineAnalytics.initialize(context)
                } catch (_: Throwable) {}
            }
        }
    }

    /**
     * Builds the privacy state for the current session. It reads IAB keys from the privacy
     * preference source and runs every resolver over them. Each resulting regulation is mapped to
     * a restriction set for the effective mode, and the sets are merged field by field into one
     * restriction set.
     */
    fun createSessionState(restrictionMode: Int): SessionPrivacyState {

        val sessionId = SessionManager.get().sessionId
        val privacySource = privacyInfoProvider.privacySettings
        val privacyRaw = privacyInfoProvider.preferenceSource
        // Without a preference source, every IAB value is null, and the resolvers still run on
        // that empty data.
        val privacyState = if (privacyRaw == null) {
            AdLogger.logger.debug("PrivacyManager") { "Privacy preferences are not available" }
            PrivacyData(null, null, null, null, null, null, null)
        } else {
            val preferences = privacyRaw.preferences as SharedPreferences
            val consentString = PrefsUtils.getString(preferences, "IABConsent_ConsentString")
            val subjectToGdprValue = PrefsUtils.getString(preferences, "IABConsent_SubjectToGDPR")
            // "1" gives true, any other stored string gives false, and a missing key gives null.
            val subjectToGdpr = subjectToGdprValue?.let { it == "1" }
            val tcString = PrefsUtils.getString(preferences, "IABTCF_TCString")
            // The value may be stored as Int or Long; any other type, or an error while reading,
            // yields null.
            val gdprAppliesValue: Int? = try {
                if (preferences.contains("IABTCF_gdprApplies")) {
                    when (val value = preferences.all["IABTCF_gdprApplies"]) {
                        is Int -> value
                        is Long -> value.toInt()
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
            // only 0 and 1 are valid values
            val gdprApplies = gdprAppliesValue?.takeIf { it == 0 || it == 1 }?.let { it == 1 }
            val usPrivacy = PrefsUtils.getString(preferences, "IABUSPrivacy_String")
            val gppString = PrefsUtils.getString(preferences, "IABGPP_HDR_GppString")
            // "2_6" gives [2, 6]; non-numeric parts are dropped, so "2_x" gives [2] and "" gives
            // an empty list rather than null.
            val gppSidParts = PrefsUtils.getString(preferences, "IABGPP_GppSID")?.split("_")
            val gppSid = if (gppSidParts != null && gppSidParts.isNotEmpty()) {
                gppSidParts.mapNotNull { it.toIntOrNull() }
            } else {
                null
            }
            PrivacyData(consentString, subjectToGdpr, tcString, gdprApplies, usPrivacy, gppString, gppSid)
        }

        val privacy = PrivacyManager.resolvers
            .map { resolver -> resolver.resolve(privacySource, privacyState) }
        var privacyPurposes: List<PrivacyRegulation> = u90.v_2.y(privacy)
        // NONE is dropped as soon as any other regulation applies
        val purposesWithoutNone = privacyPurposes - PrivacyRegulation.NONE
        if (purposesWithoutNone.isNotEmpty()) {
            privacyPurposes = purposesWithoutNone
        }

        var mode = restrictionMode
        // Mode 0, the value used when nothing usable is stored, is treated as mode 1.
        if (mode == 0) {
            mode = 1
        }

        val pass = RestrictionSet.Level.PASS
        val mask = RestrictionSet.Level.MASK
        // An empty regulation list falls back to NONE, so at least one restriction set is always
        // produced.
        val appliedPurposes = if (privacyPurposes.isEmpty()) listOf(PrivacyRegulation.NONE) else privacyPurposes
        val restrictionSets = appliedPurposes.map { purpose ->
            when (purpose.ordinal) {
                0 -> when (u_2.a(mode)) {
                    0 -> RestrictionSet(31)
                    1 -> RestrictionSet(mask, mask, mask, mask, mask)
                    2 -> RestrictionSet(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                1 -> when (u_2.a(mode)) {
                    0 -> RestrictionSet(17)
                    1 -> RestrictionSet(mask, pass, pass, pass, mask)
                    2 -> RestrictionSet(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                2 -> when (u_2.a(mode)) {
                    0 -> RestrictionSet(17)
                    1 -> RestrictionSet(mask, pass, pass, pass, mask)
                    2 -> RestrictionSet(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                3 -> when (u_2.a(mode)) {
                    0 -> RestrictionSet(pass, pass, pass, pass, pass)
                    1 -> RestrictionSet(pass, pass, pass, pass, pass)
                    2 -> RestrictionSet(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                4 -> RestrictionSet(pass, pass, pass, pass, pass)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // merge all restriction sets field by field
        var dataRestrictions = RestrictionSet(pass, pass, pass, pass, pass)
        // Folds each set in list order into an accumulator that starts as all PASS, combining the
        // five fields independently.
        for (other in restrictionSets) {
            dataRestrictions = RestrictionSet(
                w90.a_2.c(dataRestrictions.advertisingId, other.advertisingId) as RestrictionSet.Level,
                w90.a_2.c(dataRestrictions.location, other.location) as RestrictionSet.Level,
                w90.a_2.c(dataRestrictions.ipAddress, other.ipAddress) as RestrictionSet.Level,
                w90.a_2.c(dataRestrictions.deviceInfo, other.deviceInfo) as RestrictionSet.Level,
                w90.a_2.c(dataRestrictions.userInfo, other.userInfo) as RestrictionSet.Level
            )
        }

        // The merged restrictions are wrapped together with the same privacy source and IAB data
        // used to derive them.
        val immutableDataRestriction = DataRestrictionsImpl(dataRestrictions, privacySource, privacyState)
        val privacyImmutableProvider = SessionPrivacyProvider(sessionId)

        // The returned state carries the adjusted mode, with 0 already replaced by 1, not the raw
        // argument.
        return SessionPrivacyState(
            sessionId,
            mode,
            privacySource,
            privacyState,
            privacyPurposes,
            dataRestrictions,
            immutableDataRestriction,
            privacyImmutableProvider,
        )
    }

    /**
     * Applies an init response to global holders. The event types, token configurations and cache
     * placement controls are cleared before refilling, so an entry missing from a new response
     * removes the old one. Context-dependent work is left to the AnalyticsInitTask posted at the
     * end.
     */
    fun applyInitResponse(
        currentSessionId: String,
        initResponse: InitResponse,
        initResponseSessionId: String
    ) {
        // update urls
        UrlProvider.setAuctionUrlFromInit(initResponse.getEndpoint())

        // update event types
        eventTypeMap.clear()
        TrackEventParser.fill(
            eventTypeMap,
            initResponse.getEventList()
        )

        // update event configuration
        val eventConfiguration = initResponse.getEventConfiguration()
        // The identity check against the default instance treats an unset event configuration as
        // null.
        eventConfigHolder.eventConfiguration =
            if (eventConfiguration === AdExtension.EventConfiguration.getDefaultInstance()) null else eventConfiguration

        // update session reset delay
        val sessionResetDelay = initResponse.getSessionResetAfter()
        SessionManager.get().setSessionResetAfter(sessionResetDelay)

        // update ad request tmax
        adRequestTmax = initResponse.getAdRequestTmax()
        adNetworksLoadingTimeout = initResponse.getAdNetworksLoadingTimeout()

        // update mediation configuration
        MediationConfig.showWithoutInternet = initResponse.getShowWithoutInternet()

        // token configurations
        val tokenConfigurations = initResponse.getTokenConfigurationsList()
        TokenConfigurations.byFormat.let { mutableMap: MutableMap<AdFormat, TokenConfiguration> ->
            mutableMap.clear()
            tokenConfigurations?.let { inputTokenConfigurations ->
                inputTokenConfigurations.forEach { configuration ->
                    val type = AdFormat.byRemoteName(configuration.getType()) ?: return@forEach
                    mutableMap.put(type, configuration)
                }
            }
        }

        // ad cache configuration
        val cacheConfiguration = initResponse.getAdCachePlacementControlMap()
        // CachePool.maxSize changes only when the interstitial and rewarded max cache sizes sum to
        // more than 5, and a missing placement counts as 0. For example, 3 + 4 sets 7, while 2 + 3
        // leaves the previous size.
        cacheConfiguration?.let {
            AdCacheControls.placementControls.let { mutableMap: MutableMap<String, AdCachePlacementControl> ->
                mutableMap.clear()
                mutableMap.putAll(cacheConfiguration)
                val interstitialSize =
                    cacheConfiguration[AdsType.Interstitial.getName()]?.getMaxCacheSize() ?: 0
                val rewardedSize = cacheConfiguration[AdsType.Rewarded.getName()]?.getMaxCacheSize() ?: 0
                val totalSize = interstitialSize + rewardedSize
                if (totalSize > 5 && totalSize > 0) {
                    CachePool.maxSize = totalSize
                }
            }
        }

        val extras = initResponse.getExtras().getInternal()
        val extrasMraidValue = extras.getFieldsMap().get("mraid_js")
        // mraid_js is used only when it holds a string value; a value of any other kind, or no
        // value, clears it to null.
        MraidConfig.mraidJs = if (extrasMraidValue != null && extrasMraidValue.hasStringValue()) {
            extrasMraidValue.getStringValue()
        } else {
            null
        }

        // stored mode value, 0 when the mode is missing or unrecognized
        val restrictionMode = initResponse.getRestrictionMode()
        // Ordinal 0 maps to 1, ordinal 1 to 2 and ordinal 2 to 3; any other ordinal or a null mode
        // maps to 0.
        val mode = if (restrictionMode != null) {
            when (restrictionMode.ordinal) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> 0
            }
        } else {
            0
        }

        BackgroundHandler.runWithContext(
            context,
            AnalyticsInitTask(
                this,
                currentSessionId,
                initResponse,
                initResponseSessionId,
                mode
            )
        )
    }

    /**
     * Rebuilds the session state from the persisted mode, reading -1 when the key is absent.
     * storedMode stays 0 when no candidate matches, and createSessionState then treats 0 as 1.
     */
    fun loadSessionState(context: Context): SessionPrivacyState {
        val restrictionMode = PrefsUtils.getInt(
            BidMachinePreferences.get(context),
            "restriction_mode",
            -1
        )
        var storedMode = 0
        for (mode in u_2.b(3)) {
            if (u_2.a(mode) == restrictionMode) {
                storedMode = mode
                break
            }
        }
        return createSessionState(storedMode)
    }

    /**
     * Returns the cached BMIFV when it is non-empty. Otherwise it obtains one from preferences
     * using the current TTL, caches it, and returns it, which may still be null.
     */
    fun getBmifv(context: Context): String? = bmifvState.let { data ->
        data.bmifv?.takeIf { it.isNotEmpty() } ?: let {
            data.bmifv = BidMachineSharedPreferenceKt.obtainBMIFV(context, data.ttlSessions)
            data.bmifv
        }
    }

    /**
     * Boot time is estimated as wall-clock time minus elapsed realtime. The stored value is
     * replaced only when it differs by more than 3000 ms. For example, stored 1,000,000 and
     * computed 1,002,000 keeps the stored value, while computed 1,010,000 overwrites it. The
     * result is cached in the field, so later calls in the process skip this work.
     */
    fun getLastBootupTime(context: Context): Long {
        if (lastBootupTime != 0L) {
            return lastBootupTime
        }
        val preferences = BidMachinePreferences.get(context)
        var lastBootupTime = PrefsUtils.getLong(
            preferences,
            "last_bootup_time",
            0L
        )
        val currentBootupTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        if (abs(lastBootupTime - currentBootupTime) > 3000L) {
            PrefsUtils.putLong(
                preferences,
                "last_bootup_time",
                currentBootupTime
            )
            lastBootupTime = currentBootupTime
        }
        this.lastBootupTime = lastBootupTime
        return lastBootupTime
    }

    /**
     * Both flags are set before dispatch, and each non-null callback is posted to
     * BackgroundHandler separately, so callbacks run off the caller's thread. The set is cleared
     * afterwards.
     */
    fun notifyInitFinished() {
        AdLogger.log("Notify initialization finished")
        initFinished.set(true)
        initializing.set(false)
        val callbacks: MutableSet<InitializationCallback?> = initCallbacks
        for (initializationCallback in callbacks) {
            if (initializationCallback == null) {
                continue
            }
            BackgroundHandler.execute(
                Runnable { initializationCallback.onInitialized() }
            )
        }
        callbacks.clear()
    }

    inner class NoOpListener : EventMonitor.Listener

    /**
     * Simple wrapper over application [Context].
     */
    class ContextHolder(context: Context) {

        /**
         * Only the application context is kept, so holding a ContextHolder does not retain an
         * Activity passed in.
         */
        val context = context.applicationContext
    }
}
