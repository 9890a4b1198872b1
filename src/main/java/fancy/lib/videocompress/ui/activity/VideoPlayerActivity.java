/*
 * Plays one local video full-screen from the path in the "vpa:path" extra, closing at once if none
 * is given. onCreate builds a PlayerEngine from a PlayerConfig.Builder and attaches the
 * SurfaceView's holder as video output. It then wraps the path in a single MediaEntry, turns it
 * into a media source, and prepares the player to start as soon as it is ready. Listeners on the
 * player, seek bar, play, replay and surface views drive playback controls, and a delayed runnable
 * updates the progress text and bar. onDestroy releases the player.
 */
package fancy.lib.videocompress.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.ui.click.ActionClickListener;

import app.listener.PlayerActionListener;
import app.videocompress.listener.MultiActionClickListener2;
import app.videocompress.listener.PlayerEventListener;
import app.videocompress.listener.PlayerSeekBarListener;
import app.videocompress.listener.ProgressUpdateRunnable2;
import app.videocompress.listener.ReplayClickListener;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import surfaces.GlVideoSurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.MediaEntry;

import presenter.Presenter;

import playercore.PlayerConfig;
import playercore.PlayerEngine;
import playercore.PlayerMessage;

public class VideoPlayerActivity extends AppBaseActivity<Presenter> {
    public static final int initialState = 0;
    public TitleBar titleBar;
    public View bottomControls;
    public SurfaceView surfaceView;
    /**
     * Created in onCreate and released in onDestroy; it stays null when the path is missing.
     */
    public PlayerEngine player;

    @Override
    public final int getLayoutId() {
        // The layout is set by the setContentView call in onCreate.
        return 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String videoPath = getIntent().getStringExtra("vpa:path");
        // Closing here happens before the player exists, so onDestroy finds player null.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setBackClickListener(new ActionClickListener(this, 3));
        // Half-transparent black title bar with white text, so it can sit over the video.
        titleBar.backgroundColor = android.graphics.Color.parseColor("#7F000000");
        titleBar.titleTextColor = Color.WHITE;
        configure.apply();
        bottomControls = findViewById(R.id.v_bottom);
        AppCompatSeekBar progressBar = findViewById(R.id.sb_progress);
        progressBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
        ImageView playView = findViewById(R.id.iv_play);
        playView.setOnClickListener(new PlayerActionListener(this, 1));
        ImageView replayView = findViewById(R.id.iv_replay);
        replayView.setOnClickListener(new ReplayClickListener(this));
        TextView durationText = findViewById(R.id.tv_progress_duration);
        surfaceView = findViewById(com.ironsource.adqualitysdk.sdk.R.id.surface_view);
        PlayerConfig.Builder builder = new PlayerConfig.Builder(this);
        // A builder may build only once: checkState throws IllegalStateException if it already
        // has, and otherwise the flag is set.
        Preconditions.checkState(!builder.built);
        builder.built = true;
        PlayerEngine exoPlayer = new PlayerEngine(builder);
        player = exoPlayer;
        SurfaceView targetView = surfaceView;
        exoPlayer.verifyThread();
        Uri uri = null;
        // An ordinary SurfaceView goes through its SurfaceHolder; a GlVideoSurfaceView takes the
        // branch after this block.
        if (!(targetView instanceof GlVideoSurfaceView)) {
            SurfaceHolder holder = targetView == null ? null : targetView.getHolder();
            exoPlayer.verifyThread();
            // With no holder, the output is cleared and the surface size reported as 0 x 0.
            if (holder == null) {
                exoPlayer.verifyThread();
                exoPlayer.removeSurfaceCallbacks();
                exoPlayer.setVideoOutput(null);
                exoPlayer.onSurfaceSizeChanged(0, 0);
            } else {
                // Earlier callbacks are removed before the new holder is registered. The player's
                // componentListener is then added to the holder, so later surface changes reach
                // the player.
                exoPlayer.removeSurfaceCallbacks();
                exoPlayer.surfaceHolderIsOutput = true;
                exoPlayer.surfaceHolder = holder;
                holder.addCallback(exoPlayer.componentListener);
                Surface surface = holder.getSurface();
                // A surface that is already valid becomes the output at once, with its current
                // frame size; otherwise output stays null and the size stays 0 x 0 for now.
                if (surface != null && surface.isValid()) {
                    exoPlayer.setVideoOutput(surface);
                    Rect surfaceFrame = holder.getSurfaceFrame();
                    exoPlayer.onSurfaceSizeChanged(surfaceFrame.width(), surfaceFrame.height());
                } else {
                    exoPlayer.setVideoOutput(null);
                    exoPlayer.onSurfaceSizeChanged(0, 0);
                }
            }
            // Default (empty) clipping, live settings, request info and subtitle values for a
            // plain local file.
            MediaEntry.Clipping.Builder clippingBuilder = new MediaEntry.Clipping.Builder();
            ImmutableMap emptyMap = ImmutableMap.of();
            UnmodifiableIterator emptyIterator = ImmutableList.of().iterator();
            ImmutableList emptySequence = ImmutableList.of();
            List streamKeys = Collections.EMPTY_LIST;
            ImmutableList subtitles = ImmutableList.of();
            MediaEntry.LiveSettings.Builder liveBuilder = new MediaEntry.LiveSettings.Builder();
            MediaEntry.RequestInfo requestInfo = MediaEntry.RequestInfo.EMPTY;
            // The path was checked to be non-empty above, so a Uri is always parsed here and
            // localSource is never null.
            Uri videoUri = videoPath != null ? Uri.parse(videoPath) : uri;
            MediaEntry.LocalSource localSource = videoUri != null
                    ? new MediaEntry.LocalSource(videoUri, null, null, streamKeys, null, subtitles, -9223372036854775807L)
                    : null;
            MediaEntry mediaEntry = new MediaEntry("", new MediaEntry.ClippingProperties(clippingBuilder), localSource,
                    new MediaEntry.LiveSettings(liveBuilder), androidx.media3.common.b_2.y, requestInfo);
            ImmutableList mediaEntries = ImmutableList.of(mediaEntry);
            player.verifyThread();
            ArrayList mediaSources = new ArrayList();
            // Each entry becomes a source through the player's own factory; here there is exactly
            // one.
            for (int i = 0; i < mediaEntries.size(); i++) {
                mediaSources.add(player.mediaSourceFactory.createMediaSource((MediaEntry) mediaEntries.get(i)));
            }
            player.setMediaSources(mediaSources);
            // The listener receives the play and replay views and the seek bar, so player events
            // can update them.
            player.listeners.add(new PlayerEventListener(this, playView,
                    replayView, progressBar));
            player.prepare();
            // Called after prepare, so playback starts by itself once the media is ready.
            player.setPlayWhenReady(true);
            surfaceView.setOnClickListener(new MultiActionClickListener2(this,
                    0));
            // The first progress update runs 300 ms after setup.
            surfaceView.postDelayed(new ProgressUpdateRunnable2(this, durationText,
                    progressBar), 300L);
            // Lays the content out under the status and navigation bars, with sticky immersive
            // mode, for full-screen playback.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            return;
        }
        exoPlayer.removeSurfaceCallbacks();
        // GL branch: the view is sent to frameMetadataListener in a player message. Each field is
        // set only after a checkState confirms that the message has not been sent yet.
        exoPlayer.glSurfaceView = (GlVideoSurfaceView) targetView;
        PlayerMessage message = exoPlayer.createMessage(exoPlayer.frameMetadataListener);
        Preconditions.checkState(!message.sent);
        message.type = 10000;
        GlVideoSurfaceView glView = exoPlayer.glSurfaceView;
        Preconditions.checkState(!message.sent);
        message.payload = glView;
        message.send();
        // this surface type is not supported
        throw null;
    }

    @Override
    public final void onDestroy() {
        // player is null when onCreate closed early for a missing path, so it is released only
        // when it exists.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
