/*
 * Posts SDK analytics events to a configured endpoint. The reporter keeps an event configuration
 * and treats the protobuf default instance as absent. The static sendEvent sends only when the
 * configuration lists the action and has a non-empty URL. It logs the event, builds an SDKEvent
 * from timing, context and the optional fields, and posts it. It returns true once the request
 * call returns, and false when it skips or when anything throws.
 */
package ads.tracking

import com.explorestack.protobuf.Struct

import core.AdLogger
import core.RequestTypes

import io.bidmachine.AdsType
import io.bidmachine.ApiRequest
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.analytics.events.SDKEvent
import io.bidmachine.protobuf.sdk.Error.Data

import utils.AdError
import utils.ProtoUtils
import utils.TimeUtils

open class EventReporter(eventConfiguration: AdExtension.EventConfiguration?) {
    /**
     * sendEvent takes its configuration as an argument; a null configuration there means nothing
     * is sent.
     */
    var configuration: AdExtension.EventConfiguration? = null

    init {
        // The default instance means "no configuration"
        configuration = if (eventConfiguration === AdExtension.EventConfiguration.getDefaultInstance()) {
            null
        } else {
            eventConfiguration
        }
    }

    companion object {
        @JvmStatic
        fun sendEvent(
            configuration: AdExtension.EventConfiguration?,
            action: Int,
            billable: Boolean,
            startTime: Long,
            finishTime: Long,
            type: AdsType?,
            network: String?,
            price: Double?,
            params: Struct?,
            error: AdError?
        ): Boolean {
            try {
                // A null configuration, or an action that is not in its action list, skips sending
                // and reaches the final return false.
                if (configuration != null && configuration.getActionsList().contains(action)) {
                    val url = configuration.getUrl()
                    // A null or empty URL also skips sending.
                    if (url != null && !url.isEmpty()) {
                        if (error == null) {
                            AdLogger.d(ActionEventLog(action))
                        } else {
                            AdLogger.d(ErrorEventLog(action, error))
                        }
                        val eventBuilder: io.bidmachine.protobuf.analytics.events.SDKEvent.Builder = SDKEvent.newBuilder()
                            .setAction(action)
                            .setBillable(billable)
                            .setContext(configuration.getContext())
                            .setStartTime(TimeUtils.fromTimestamp(startTime))
                            .setFinishTime(TimeUtils.fromTimestamp(finishTime))
                        if (type != null) {
                            eventBuilder.setAdType(ProtoUtils.toStringValue(type.name))
                        }
                        // An empty network string is left out, the same as null.
                        if (network != null && !network.isEmpty()) {
                            eventBuilder.setNetwork(ProtoUtils.toStringValue(network))
                        }
                        if (price != null) {
                            eventBuilder.setPrice(price)
                        }
                        if (params != null) {
                            eventBuilder.setCustomParams(params)
                        }
                        // The error's code and description fill the error data. Its cause, if any,
                        // fills the reason field. Only one level of cause is recorded.
                        if (error != null) {
                            val errorBuilder = io.bidmachine.protobuf.sdk.Error.newBuilder()
                                .setError(
                                    Data.newBuilder()
                                        .setCode(error.code)
                                        .setDescription(error.description)
                                        .build()
                                )
                            val cause = error.cause
                            if (cause != null) {
                                errorBuilder
                                    .setReason(
                                        Data.newBuilder()
                                            .setCode(cause.code)
                                            .setDescription(cause.description)
                                            .build()
                                    )
                            }
                            eventBuilder.setError(errorBuilder)
                        }

                        // The event is sent with a POST using ApiEventDataBinder to the configured
                        // URL.
                        ApiRequest.Builder<SDKEvent>()
                            .url(url)
                            .setMethod(RequestTypes.HttpMethod.Post)
                            .setDataBinder(ApiRequest.ApiEventDataBinder())
                            .setRequestData(eventBuilder.build())
                            .request()
                        return true
                    }
                }
            } catch (t: Throwable) {
                // Any Throwable from building or sending is logged at info level and does not
                // propagate, so the caller gets false.
                AdLogger.i(t)
            }
            return false
        }
    }
}
