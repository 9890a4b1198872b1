/*
 * Listens for file-cache entries and, when the cache manager's config is enabled, logs a start
 * message and passes a new MediaCacheJob built from the manager's state to a call on the manager's
 * scope. The entry argument itself is not read.
 */
package app.ads.omsdk;

import app.ads.cache.CacheStartMessage;
import app.ads.cache.MediaCacheJob;
import app.ads.cache.MediaFileCacheManager;
import app.ads.storage.FileCache;

public final class CacheReadyListener implements FileCache.Listener {
    public final MediaFileCacheManager cacheManager;

    public CacheReadyListener(MediaFileCacheManager cache) {
        this.cacheManager = cache;
    }

    @Override
    public final void onFileCached(FileCache.Entry entry) {
        MediaFileCacheManager manager = this.cacheManager;
        MediaFileCacheManager.State state = manager.state;
        // Checked on every callback, so a disabled config turns each one into a no-op.
        if (state.config.enabled) {
            manager.logger.debug("MediaFileCacheManager", CacheStartMessage.INSTANCE);
            ua0.h_2.c((ua0.k0_2) manager.scope.getValue(), null, null, new MediaCacheJob(state, manager, null), 3);
        }
    }
}
