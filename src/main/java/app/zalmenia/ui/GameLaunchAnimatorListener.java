/*
 * Runs when the game assistant's launch animation ends. It stops the remaining animators, hides
 * the animation container, resets the icon and starts the selected game by component. If starting
 * throws, it logs the error and hands the game to a RemoveGameTask run through AsyncTaskRunner,
 * with a listener that logs when removal completes.
 */
package app.zalmenia.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.GameAssistantAnimActivity;

import java.util.ArrayList;

import logging.Logger;

public final class GameLaunchAnimatorListener extends AnimatorListenerAdapter {
    public final GameAssistantAnimActivity activity;

    public GameLaunchAnimatorListener(GameAssistantAnimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        GameAssistantAnimActivity host = activity;
        // Nothing is done for a finishing activity, so no game launches after the screen is
        // closing.
        if (host.isFinishing()) {
            return;
        }

        Logger logger = GameAssistantAnimActivity.logger;
        // Listeners are removed before cancel, because cancel would otherwise call their cancel
        // and end callbacks back into this screen.
        if (host.progressAnimator != null) {
            host.progressAnimator.removeAllListeners();
            host.progressAnimator.cancel();
        }

        if (host.iconAnimator != null) {
            host.iconAnimator.removeAllListeners();
            host.iconAnimator.cancel();
        }

        // The icon then returns to its layout position.
        host.animContainer.setVisibility(View.GONE);
        host.gameIcon.setTranslationX(0.0f);
        host.gameIcon.setTranslationY(0.0f);
        // With no selected game there is nothing to launch, so the screen just closes.
        if (host.gameApp == null) {
            host.finish();
            return;
        }

        Intent intent = new Intent();
        GameApp gameApp = host.gameApp;
        // The component is built from the stored package and activity names of the selected game.
        ComponentName componentName = new ComponentName(gameApp.packageName, gameApp.activityName);
        intent.setComponent(componentName);
        // The game starts in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            host.startActivity(intent);
            // gameLaunched and launchTime are set only after startActivity returns without
            // throwing.
            host.gameLaunched = true;
            host.launchTime = System.currentTimeMillis();
        } catch (Exception exception) {
            // On any exception the game is put into a one-item list for the task, and the task is
            // kept in host.removeTask.
            GameApp failedApp = host.gameApp;
            ArrayList gameApps = new ArrayList();
            gameApps.add(failedApp);
            yv.RemoveGameTask loadTask = new yv.RemoveGameTask(host, gameApps);
            host.removeTask = loadTask;
            // The listener is attached before execute, so it is in place before the task runs.
            loadTask.listener = new RemoveCompleteListener(failedApp);
            async.AsyncTaskRunner.execute(loadTask, new Void[0]);
            GameAssistantAnimActivity.logger.error("Failed to open game, e: ", exception);
        }
    }

}
