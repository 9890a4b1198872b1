package fancy.lib.photocompress.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import app.ads2.TaskRunnable;
import app.photo2.JalriViaController;

import com.welvelix.common.ui.view.TitleBar;

import common.Executors;

import fancy.lib.common.ui.activity.PerformCleanActivity;

import fancyclean.security.battery.phonemaster.R;

import cleanresult.ResultInfo;

import holder.DataHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import model.MediaItem;

import result.ResultDetail;

import units.ByteUnits;

/**
 * Compresses the photos the preview screen confirmed (their media-store ids under
 * "photo_compress://images", the quality in the "CompressQuality" extra) while an animation runs,
 * replacing each original that gets smaller, then shows the result page.
 */
public class PhotoCompressingActivity extends PerformCleanActivity<Object> {
    /** The number of photos the last compress run replaced. */
    public static int STATE;

    public boolean isAnimating;
    public volatile boolean isCompressFinished;
    public volatile int compressedCount;
    public volatile long savedSize;
    public TextView statusText;
    public ValueAnimator animator;
    /** Waits for the compress work when the animation ends first. */
    public CleanCallback pendingCallback;
    /** A step that waits for the screen to come back in front. */
    public CleanCallback pendingAction;

    /** End of the compressing animation: the next step runs from the main handler. */
    public static final class CompressAnimatorListener extends AnimatorListenerAdapter {
        public final PhotoCompressingActivity owner;

        public CompressAnimatorListener(PhotoCompressingActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            owner.mainHandler.post(new TaskRunnable(this, 4));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compressing);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_photo_compress);
        configure.apply();
        statusText = findViewById(R.id.tv_status);
        long[] ids = (long[]) DataHolder.getInstance().retrieve("photo_compress://images");
        int quality = getIntent().getIntExtra("CompressQuality", 50);
        Executors.BACKGROUND.execute(() -> {
            compressPhotos(ids == null ? new long[0] : ids, quality);
            isCompressFinished = true;
            postToUi(() -> {
                if (pendingCallback != null) {
                    CleanCallback callback = pendingCallback;
                    pendingCallback = null;
                    callback.a();
                }
            });
        });
        isAnimating = true;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500L);
        animator.addUpdateListener(a -> statusText.setAlpha(0.3f + 0.7f * (Float) a.getAnimatedValue()));
        animator.addListener(new CompressAnimatorListener(this));
        animator.start();
    }

    /** Re-encodes each photo into the cache and puts the result over the original when it is smaller. */
    public void compressPhotos(long[] ids, int quality) {
        File tempDir = new File(getCacheDir(), "photo_compress");
        int count = 0;
        long saved = 0;
        for (long id : ids) {
            MediaItem item = queryPhoto(id);
            if (item == null || item.path == null) {
                continue;
            }
            File original = new File(item.path);
            File temp = new File(tempDir, original.getName());
            if (JalriViaController.compressImage(item.path, quality, temp,
                    JalriViaController.getCompressFormat(item)) && temp.length() < original.length()) {
                long before = original.length();
                try {
                    Files.copy(temp.toPath(), original.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    count++;
                    saved += before - original.length();
                } catch (IOException e) {
                    logger.error("Fail to replace " + item.path, e);
                }
            }
            temp.delete();
        }
        compressedCount = count;
        savedSize = saved;
        STATE = count;
    }

    /** The photo's path and type from the media store, or null when it is gone. */
    public MediaItem queryPhoto(long id) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            MediaItem item = new MediaItem();
            item.id = id;
            item.path = cursor.getString(0);
            item.mimeType = cursor.getString(1);
            item.size = cursor.getLong(2);
            return item;
        }
    }

    /** Shows what was compressed, then runs next. */
    public void showResult(Runnable next) {
        statusText.setAlpha(1f);
        statusText.setText(getString(R.string.text_photos_compressed, compressedCount, ByteUnits.format(1, savedSize)));
        mainHandler.postDelayed(next, 500L);
    }

    /** The compress work is still running: callback runs once it is done. */
    public void showResultWithAd(CleanCallback callback) {
        if (isCompressFinished) {
            callback.a();
        } else {
            pendingCallback = callback;
        }
    }

    /** Runs the step now, or when the screen is back in front. */
    public void enqueueAction(CleanCallback callback) {
        if (resumed) {
            callback.a();
        } else {
            pendingAction = callback;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingAction != null) {
            CleanCallback callback = pendingAction;
            pendingAction = null;
            callback.a();
        }
    }

    /** Puts the result page over the screen. */
    public void finishCompressing() {
        String message = getString(R.string.text_photos_compressed, compressedCount, ByteUnits.format(1, savedSize));
        showCleanResult(0, R.id.main, new ResultInfo(getString(R.string.title_photo_compress), message),
                new ResultDetail("N_TR_PhotoCompress"), null, 0);
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDestroy();
    }
}
