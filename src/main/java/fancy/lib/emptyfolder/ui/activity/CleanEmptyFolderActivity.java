/*
 * Runs two things side by side from onCreate: a background task that deletes the handed-over
 * folders and counts the deletions, and a 1.5 s animator that brightens the status text. Both
 * finish on the main thread. The task sets deletionDone. showCleanResult either fills in the count
 * and the done button or, if the deletions are still running, keeps its Runnable in pendingOnDone
 * until the task's post replays it. onDestroy detaches the animator and drops every pending post.
 */
package fancy.lib.emptyfolder.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import app.speedtest.ActionRunnable;

import com.welvelix.common.ui.view.TitleBar;

import common.Executors;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import folders.FolderInfo;

import java.io.File;
import java.util.List;

import holder.DataHolder;

/**
 * Deletes the empty folders the empty-folder screen handed over, while a short animation runs,
 * then shows how many were removed.
 */
public class CleanEmptyFolderActivity extends AppBaseActivity<Object> {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean animationRunning = false;
    public volatile int deletedCount = 0;
    public TextView statusText;
    public Button doneButton;
    public ValueAnimator animator;
    private boolean deletionDone = false;
    private Runnable pendingOnDone;

    /**
     * End of the clean animation: the result is shown from the main handler.
     */
    public static final class AnimationEndListener extends AnimatorListenerAdapter {
        public final CleanEmptyFolderActivity activity;

        public AnimationEndListener(CleanEmptyFolderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The work runs on a later main-loop turn through mainHandler, whose queue onDestroy
            // clears.
            activity.mainHandler.post(new ActionRunnable(this, 3));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_empty_folder);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_empty_folder);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        statusText = findViewById(R.id.tv_status);
        doneButton = findViewById(R.id.btn_done);
        // Null when nothing was stored under this key; the task then deletes nothing and the count
        // stays 0.
        List<FolderInfo> folders = (List<FolderInfo>) DataHolder.getInstance().retrieve("empty_folder://empty_folders");
        Executors.BACKGROUND.execute(() -> {
            int count = 0;
            if (folders != null) {
                for (FolderInfo folder : folders) {
                    File dir = new File(folder.path);
                    // Only a folder that is still empty is removed.
                    String[] children = dir.list();
                    // A folder that gained a file since the scan, or that delete refuses, is kept
                    // and not counted: of five folders with one now holding a file, the count is
                    // 4.
                    if (children != null && children.length == 0 && dir.delete()) {
                        count++;
                    }
                }
            }
            deletedCount = count;
            mainHandler.post(() -> {
                // Read and written only on the main thread, like pendingOnDone, so the two need no
                // locking; deletedCount was set before this post.
                deletionDone = true;
                if (pendingOnDone != null) {
                    Runnable onDone = pendingOnDone;
                    pendingOnDone = null;
                    showCleanResult(onDone);
                }
            });
        });
        animationRunning = true;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500L);
        // Alpha runs from 0.3 to 1.0 over the animation: halfway, at value 0.5, it is 0.65.
        animator.addUpdateListener(a -> statusText.setAlpha(0.3f + 0.7f * (Float) a.getAnimatedValue()));
        animator.addListener(new AnimationEndListener(this));
        animator.start();
    }

    /**
     * Shows how many folders were removed; the done button runs onDone.
     */
    public void showCleanResult(Runnable onDone) {
        if (!deletionDone) {
            pendingOnDone = onDone;
            return;
        }
        statusText.setAlpha(1f);
        statusText.setText(getResources().getQuantityString(R.plurals.text_empty_folders_deleted, deletedCount, deletedCount));
        doneButton.setVisibility(android.view.View.VISIBLE);
        doneButton.setOnClickListener(v -> onDone.run());
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            // Listeners are removed first because cancel fires onAnimationEnd, which would
            // otherwise post a result to a closing screen.
            animator.removeAllListeners();
            animator.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
