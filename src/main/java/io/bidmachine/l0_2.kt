/*
 * Reads the install referrer from the enclosing connection's client when b is 0, and stores a
 * non-empty result both on the provider and in the preferences. The connection is ended afterwards
 * on every path, including other b values and failures.
 */
package io.bidmachine

import android.content.SharedPreferences
import app.ads.omsdk.SafeRunnable
import app.core.AdLogger

class l0_2(
    @JvmField val a: InstallInfoProvider.a_2.a_3,
    @JvmField val b: Int
) : SafeRunnable {
    override fun runSafely() {
        val connection = a.`this$1`
        val client = connection.b
        val provider = connection.`this$0`
        if (b == 0) {
            run {
                val sharedPreferences: SharedPreferences
                val installInfoWriter: p1_2
                try {
                    val installReferrer = client.installReferrer
                    val toInstallInfo = provider.toInstallInfo(installReferrer)
                    // The result counts as empty when both strings and the instant flag are null
                    // and each timestamp is null or 0. A click timestamp of 5 on its own is enough
                    // for it to be stored.
                    if (toInstallInfo.referrer == null
                        && toInstallInfo.installVersion == null
                        && (toInstallInfo.referrerClickTimestamp == null || toInstallInfo.referrerClickTimestamp == 0L)
                        && ((toInstallInfo.installBeginTimestamp == null || toInstallInfo.installBeginTimestamp == 0L)
                                && ((toInstallInfo.referrerClickServerTimestamp == null || toInstallInfo.referrerClickServerTimestamp == 0L)
                                        && ((toInstallInfo.installBeginServerTimestamp == null || toInstallInfo.installBeginServerTimestamp == 0L)
                                                && toInstallInfo.googlePlayInstant == null)))
                    ) {
                        // Nothing was reported, so nothing is stored.
                        return@run
                    }
                    // This is set before the preferences write, so it stays even if that write
                    // fails.
                    provider.installInfo = toInstallInfo
                    sharedPreferences = BidMachinePreferences.get(connection.a)
                    installInfoWriter = p1_2(toInstallInfo)
                } catch (e: Throwable) {
                    AdLogger.logError(e)
                    return@run
                }
                try {
                    val editor = sharedPreferences.edit()
                    installInfoWriter.invoke(editor)
                    editor.apply()
                } catch (e: Throwable) {
                }
            }
        }
        client.endConnection()
    }
}
