/*
 * Builds a JSON description of an HTTP request and packs pairs of ints into one long. The request
 * object always has a firstline holding uri and verb. It adds a headers array of name/value
 * objects when any header exists, and a base64 body when a body is present.
 */
package app.core

import activity.ActivityCallback
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.measurement.internal.zzfy
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import http.HttpRequest
import measurement.FlagSupplier
import ra0.a_2
import unit.IntPacking

object RequestJsonBuilder : ActivityCallback, FlagSupplier {
    @JvmStatic
    fun packIntPair(i0: Int, i1: Int): Long {
        val packing = IntPacking.VALUE
        // i0 fills the high 32 bits and i1 the low 32, and the mask stops a negative i1 from
        // sign-extending over i0; for example, (1, -1) gives 0x00000001FFFFFFFF.
        return (i1.toLong() and 4294967295L) or (i0.toLong() shl 32)
    }

    @JvmStatic
    fun buildRequestJson(httpRequest: HttpRequest): JsonObject {
        val requestObject = JsonObject()

        // build firstline
        val firstline = JsonObject()
        firstline.addProperty("uri", httpRequest.url.text)
        firstline.addProperty("verb", httpRequest.method)
        requestObject.add("firstline", firstline)

        val headerCount = httpRequest.headers.size
        // With no headers the key is left out entirely instead of being written as an empty array.
        if (headerCount > 0) {
            val headers = JsonArray()
            for (header in httpRequest.headers) {
                val v = JsonObject()
                v.addProperty("name", header.first)
                v.addProperty("value", header.second)
                headers.add(v)
            }
            requestObject.add("headers", headers)
        }

        // build request body
        val reqBody = httpRequest.body
        if (reqBody != null) {
            // Base64.DEFAULT inserts line breaks into long output.
            val b64_body = Base64.encodeToString(reqBody.toString().toByteArray(a_2.b), Base64.DEFAULT)
            requestObject.addProperty("body", b64_body)
        }
        return requestObject
    }

    override fun onActivity(activity: FragmentActivity) {
    }

    override fun zza(): Any {
        val flagList = zzfy.a
        return zzpc.zzO().toInt()
    }

    fun describe(): String {
        throw NullPointerException()
    }
}
