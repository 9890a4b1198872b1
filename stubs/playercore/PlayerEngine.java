/*
 * Plays only the first media source, through Android's MediaPlayer rather than ExoPlayer's
 * renderers; MediaPlayer callbacks set in the constructor drive the ready, ended and idle states
 * and the listener calls.
 */
package playercore;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import media.MediaEntry;

import player.VideoPlayer;
import player.VideoSize;

import surfaces.GlVideoSurfaceView;

/**
 * Stand-in for the media player (the renamed ExoPlayer): plays the first local source through
 * Android's MediaPlayer into the given surface and reports state (1 idle, 2 buffering, 3 ready,
 * 4 ended), play/pause and video size to its listeners on the main thread.
 */
public final class PlayerEngine {
    public final Context context;
    public final Looper applicationLooper = Looper.getMainLooper();
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /** The player handed to each listener in an event round. */
    public final Object outerPlayer = this;
    public final CopyOnWriteArraySet<VideoPlayer.CueListener> listeners = new CopyOnWriteArraySet<>();
    public final MediaSourceFactory mediaSourceFactory = new MediaSourceFactory();
    public final Object frameMetadataListener = new Object();
    public final List<MediaEntry> mediaSources = new ArrayList<>();
    public SurfaceHolder surfaceHolder;
    public boolean surfaceHolderIsOutput;
    public GlVideoSurfaceView glSurfaceView;
    public int surfaceWidth;
    public int surfaceHeight;
    public boolean playWhenReady;
    public int playbackState = 1;
    public boolean prepared;

    /** Hands the holder's surface to the player as it comes and goes. */
    public final SurfaceHolder.Callback componentListener = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            setVideoOutput(holder.getSurface());
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            onSurfaceSizeChanged(width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            setVideoOutput(null);
            onSurfaceSizeChanged(0, 0);
        }
    };

    /** Turns a media item into what the player plays: here the item itself, read from its local source. */
    public static final class MediaSourceFactory {
        public MediaEntry createMediaSource(MediaEntry entry) {
            return entry;
        }
    }

    public PlayerEngine(PlayerConfig.Builder builder) {
        this.context = builder.context;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            setPlaybackState(3);
            if (playWhenReady) {
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> setPlaybackState(4));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            // The pixel width-to-height ratio is fixed at 1, whereas ExoPlayer reports the ratio
            // of the decoded format.
            VideoSize size = new VideoSize(width, height, 1f);
            for (VideoPlayer.CueListener listener : listeners) {
                listener.onVideoSizeChanged(size);
            }
        });
        // Errors only log and fall back to idle; no listener hears of the error, unlike
        // ExoPlayer's onPlayerError.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e("PlayerEngine", "Playback error " + what + "/" + extra);
            prepared = false;
            setPlaybackState(1);
            return true;
        });
    }

    /** The player is used from the main thread only. */
    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void removeSurfaceCallbacks() {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(componentListener);
            surfaceHolder = null;
        }
        surfaceHolderIsOutput = false;
    }

    public void setVideoOutput(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void onSurfaceSizeChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public PlayerMessage createMessage(Object target) {
        return new PlayerMessage(target);
    }

    public void setMediaSources(List sources) {
        mediaSources.clear();
        mediaSources.addAll(sources);
    }

    /** Opens the first source; the state is buffering until it is ready. */
    public void prepare() {
        if (mediaSources.isEmpty() || mediaSources.get(0).localConfiguration == null) {
            return;
        }
        try {
            mediaPlayer.setDataSource(context, mediaSources.get(0).localConfiguration.uri);
            setPlaybackState(2);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("PlayerEngine", "Cannot open " + mediaSources.get(0).localConfiguration.uri, e);
            setPlaybackState(1);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady && playbackState != 4) {
                mediaPlayer.start();
            } else if (!playWhenReady && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        for (VideoPlayer.CueListener listener : listeners) {
            // Every change reports reason 1, media3's user-request reason.
            listener.onPlayWhenReadyChanged(playWhenReady, 1);
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0L;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    /** Seeking away from the end makes the player ready again. */
    public void seekTo(long positionMs) {
        // A seek before preparation is dropped, while ExoPlayer keeps it as the start position.
        if (!prepared) {
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        if (playbackState == 4) {
            setPlaybackState(3);
            if (playWhenReady) {
                mediaPlayer.start();
            }
        }
    }

    public void release() {
        removeSurfaceCallbacks();
        prepared = false;
        mediaPlayer.release();
        playbackState = 1;
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (VideoPlayer.CueListener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
    }
}
