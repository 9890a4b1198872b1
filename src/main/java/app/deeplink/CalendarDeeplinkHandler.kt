/*
 * Turns a link with the calendar scheme into the system screen for inserting a calendar event. The
 * link carries an encoded eventJson query parameter. The holder's parser reads it, and the
 * optional fields of the event are mapped onto CalendarContract extras. The insert intent is then
 * launched through a chooser from the application context. On every path the callback is completed
 * exactly once, with success or failure.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import icons.IconResources
import io.bidmachine.u1_2
import linkutil.DeeplinkCallback
import linkutil.DeeplinkUtil
import linkutil.HandleResult
import logging.TraceLogger
import mraid.MraidLog
import nativefeature.MraidHolder

class CalendarDeeplinkHandler(val mraidHolder: MraidHolder, icons: IconResources?) : DeeplinkHandler {

    override fun canHandle(uri: Uri): Boolean = "calendar" == uri.scheme

    override fun handle(context: Context, uri: Uri, callback: DeeplinkCallback?) {
        // A parse exception is logged and turned into null, so malformed JSON and a null result
        // from the parser both take the same failure path below.
        val event = try {
            val eventJson = Uri.decode(uri.getQueryParameter("eventJson"))
            mraidHolder.parser.parseEvent(eventJson)
        } catch (e: Exception) {
            MraidLog.error("MraidNativeFeatureUrlParser", e)
            null
        }
        if (event == null) {
            TraceLogger.log(4, "MraidCalendarDeeplinkProcessor", "processUrl (mraidCalendarEvent is null)")
            DeeplinkUtil.complete(HandleResult.FAILURE, callback)
            return
        }
        // The title and begin time are always set, and event.start is read with no null check; the
        // remaining fields are added only when present.
        val calendarIntent: Intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.start.time)
        if (event.end != null) {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.end.time)
        }
        if (event.description != null) {
            calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, event.description)
        }
        if (event.location != null) {
            calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
        }
        if (event.status != null) {
            // The status string "confirmed" gives 1 and "cancelled" gives 2; any other value, for
            // example "tentative", gives 0.
            calendarIntent.putExtra(CalendarContract.Events.STATUS, if ("confirmed" == event.status) 1 else if ("cancelled" == event.status) 2 else 0)
        }
        if (event.transparency != null) {
            // The value "transparent" gives 1, "opaque" gives 0, and any other string gives 2.
            calendarIntent.putExtra(
                CalendarContract.Events.AVAILABILITY,
                if ("transparent" == event.transparency) 1 else if ("opaque" == event.transparency) 0 else 2
            )
        }
        if (event.rrule != null) {
            calendarIntent.putExtra(CalendarContract.Events.RRULE, event.rrule)
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an Activity.
        val handlerIntent: Intent = Intent.createChooser(calendarIntent, "").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.applicationContext.startActivity(handlerIntent)
            DeeplinkUtil.complete(HandleResult.SUCCESS, callback)
        } catch (e: Exception) {
            u1_2.d(e)
            DeeplinkUtil.complete(HandleResult.FAILURE, callback)
        }
    }

}
