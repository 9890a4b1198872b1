/*
 * Runs one of four jobs chosen by typeId, each casting target1 to the type that job needs; any
 * value other than 0, 1 or 2 takes the browser branch. The jobs scroll a home screen, clear
 * temporary video-compression files, call a function, or push the browser's tabs and tab groups to
 * its view.
 */
package app.tasks3

import android.content.Context
import android.content.SharedPreferences
import browser.TabGroupHelper
import contract.BrowserView
import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter
import taskmanager.BackgroundTaskManager
import java.io.File
import java.util.Collections

/** Runs one of several small tasks, selected by [typeId], on [target1]. */
class BackgroundTaskRunnable(val target1: Any, val typeId: Int) : Runnable {
    override fun run() {
        when (this.typeId) {
            0 -> {
                val fragment = (target1 as HomeFragment)
                val height = fragment.featuresGridView.height
                // The target y is the sum of the two heights, so 300 and 500 scroll to 800.
                fragment.scrollView.smoothScrollTo(
                    0,
                    fragment.bgColorful.height + height
                )
            }

            1 -> {
                val context: Context = (target1 as BackgroundTaskManager).context
                // Starting from an empty set means missing preferences and a missing key both end
                // at the empty check below.
                var pathSet: Set<String>? = Collections.emptySet()
                val sharedPreferences = context.getSharedPreferences("video_compress", 0)
                if (sharedPreferences != null) {
                    pathSet = sharedPreferences.getStringSet("temp_path_set", pathSet)
                }
                if (!pathSet.isNullOrEmpty()) {
                    for (path in pathSet) {
                        val file = File(path)
                        if (file.exists()) {
                            file.deleteRecursively()
                        }
                    }
                }
                // The stored set is reset even when some paths were already gone, so each run
                // starts from an empty list.
                val sharedPreferences1 = context.getSharedPreferences("video_compress", 0)
                val editor: SharedPreferences.Editor? = sharedPreferences1?.edit()
                if (editor != null) {
                    editor.putStringSet("temp_path_set", Collections.emptySet())
                    editor.apply()
                }
            }
            2 -> {
                (target1 as Function0<*>).invoke()
            }else ->{
                val presenter = (target1 as WebBrowserPresenter)
                (presenter.view as BrowserView?)?.showTabs(
                    presenter.tabManager.getTabs(),
                    TabGroupHelper.groupTabs(presenter.tabManager.allTabs),
                    null
                )
            }
        }
    }
}
