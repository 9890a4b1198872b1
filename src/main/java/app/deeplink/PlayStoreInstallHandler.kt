/*
 * Recognises Play Store app-detail links and reopens them in the Play Store app as an
 * inline-install request. canHandle accepts market links with the host "details", and
 * play.google.com links on the /d or /store/apps/details path. Both kinds must carry an id
 * parameter. handle moves the original query onto the /d path of the https Play Store host and
 * sends the intent to the Play Store package. It then reports one result to the callback.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import linkutil.DeeplinkCallback
import linkutil.DeeplinkKind
import linkutil.DeeplinkUtil
import linkutil.HandleResult
import linkutil.UriParams

class PlayStoreInstallHandler : DeeplinkHandler {

    override fun canHandle(uri: Uri): Boolean {
        // runCatching turns any exception raised while reading the URI into false.
        return runCatching {
            when (uri.scheme) {
                "market" ->
                    (uri.host == "details" && uri.queryParameterNames.contains("id"))
                else -> {
                    // This branch does not check the scheme, so any scheme other than market is
                    // accepted when the host, the path and the id all match.
                    uri.host == "play.google.com" &&
                        uri.queryParameterNames.contains("id") &&
                        (uri.path == "/d" || uri.path == "/store/apps/details")
                }
            }
        }.getOrDefault(false)
    }

    override fun handle(context: Context, uri: Uri, callback: DeeplinkCallback?) {
        // Rebuild the link as a Play Store inline install URI that keeps the original query parameters
        val builder = Uri.Builder().scheme("https").authority("play.google.com").path("/d")
        UriParams.appendQueryParametersFrom(builder, uri)
        val installUri = builder.build()
        val result = try {
            val intent = Intent(Intent.ACTION_VIEW, installUri)
            intent.setPackage("com.android.vending")
            intent.putExtra("overlay", true)
            intent.putExtra("callerId", context.packageName)
            // If no activity resolves the intent, for example when the Play Store package is
            // missing, nothing is started and failure is reported.
            if (intent.resolveActivity(context.packageManager) != null) {
                // An Activity context starts the intent for a result with request code 0; any
                // other context uses a plain startActivity.
                if (context is Activity) {
                    context.startActivityForResult(intent, 0)
                } else {
                    context.startActivity(intent)
                }
                HandleResult(true, DeeplinkKind.InlineInstall)
            } else {
                HandleResult.FAILURE
            }
        } catch (e: Throwable) {
            HandleResult.FAILURE
        }
        DeeplinkUtil.complete(result, callback)
    }

}
