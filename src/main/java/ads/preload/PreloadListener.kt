/*
 * Reports a preload's start, load or failure by id, and each hook defaults to doing nothing.
 */
package ads.preload

interface PreloadListener {
    fun onPreloadStarted(preloadId: String) {}
    fun onPreloadLoaded(preloadId: String, result: PreloadResult) {}
    fun onPreloadFailed(preloadId: String, adError: AdError) {}
}
