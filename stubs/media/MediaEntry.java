/*
 * Keeps a media item's id, clipping, local source, live settings, metadata and request info, set
 * through a public constructor.
 */
package media;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the media player's media item (the renamed media3 MediaItem): an id, clipping and
 * live settings, the local source to play and the request info. Only what the player screen builds.
 */
public final class MediaEntry {
    public final String mediaId;
    public final ClippingProperties clipping;
    public final LocalSource localConfiguration;
    public final LiveSettings liveSettings;
    public final Object metadata;
    public final RequestInfo requestInfo;

    public MediaEntry(String mediaId, ClippingProperties clipping, LocalSource localConfiguration, LiveSettings liveSettings,
            Object metadata, RequestInfo requestInfo) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveSettings = liveSettings;
        this.metadata = metadata;
        this.requestInfo = requestInfo;
    }

    public static final class Clipping {
        public static final class Builder {
            public long startPositionMs;
            public long endPositionMs = Long.MIN_VALUE;
        }
    }

    public static final class ClippingProperties {
        public final long startPositionMs;
        public final long endPositionMs;

        public ClippingProperties(Clipping.Builder builder) {
            this.startPositionMs = builder.startPositionMs;
            this.endPositionMs = builder.endPositionMs;
        }
    }

    public static final class LocalSource {
        public final Uri uri;
        public final String mimeType;
        public final List streamKeys;
        public final long imageDurationMs;

        /**
         * Drops the DRM configuration, custom cache key and subtitle configurations, which
         * media3's LocalConfiguration keeps.
         */
        public LocalSource(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, String customCacheKey,
                List subtitleConfigurations, long imageDurationMs) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.streamKeys = streamKeys;
            this.imageDurationMs = imageDurationMs;
        }
    }

    public static final class LiveSettings {
        public LiveSettings(Builder builder) {
        }

        public static final class Builder {
        }
    }

    public static final class RequestInfo {
        public static final RequestInfo EMPTY = new RequestInfo();
    }
}
