/*
 * Runs a timed start-up screen. onCreate starts a linear progress animation from 0 to 70 over six
 * seconds and posts six steps on the main-thread handler, one second apart from 1 s to 6 s. The
 * steps receive the activity, whose items list is shared with the adapter. playFinishAnimation
 * lets the Lottie animation run to its last frame, carries progress to 100 and posts the closing
 * steps. Every delayed step goes through postDelayed, so onDestroy can drop all pending ones at
 * once.
 */
package fancy.lib.main.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.internal.InitEngineClickListener;
import ads.internal.ImagePreloadRunnable;

import adapters.InitEngineAdapter;

import app.ads2.AdsManager;

import adtype.AdType;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.AddMemoryRowStep;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.main.ui.view.CircularWaveView;
import fancy.lib.main.ui.view.InitEngineProgressButton;

import fancyclean.security.battery.phonemaster.R;

import app.ui.listeners.AddInitTextRunnable;
import app.ui.listeners.DeviceInfoAdder;
import app.ui.listeners.ProgressAnimatorUpdateListener;

import app.notification.model.NotificationAction;

import presenter.Presenter;

import app.task.UiTaskRunnable;

import app.core.ActionRunnable;

import tasks.ActivityTaskRunnable;

import java.util.ArrayList;

@SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
public class InitEngineActivity extends AppBaseActivity<Presenter> {
	public static int unusedIntValue;
	// Main-looper handler, so every posted step runs on the UI thread and clearing this one
	// handler cancels them all.
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	// The adapter receives this same list object, so rows added here are the rows it displays.
	public final ArrayList items = new ArrayList<>();
	public CircularWaveView waveView;
	public ThinkRecyclerView recyclerView;
	public LottieAnimationView animationView;
	public InitEngineProgressButton startButton;
	public InitEngineAdapter adapter;
	// Holds at most one animator, which animateProgress replaces and onDestroy releases.
	public ValueAnimator progressAnimator;
	public boolean isStarted = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init_engine);

		AdsManager.getInstance().onEnterScene(AdType.Interstitial, "I_InitEngine");

		waveView = findViewById(R.id.cwv);

		recyclerView = findViewById(R.id.rv_optimize_info);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setHasFixedSize(true);
		recyclerView.setIsInteractive(false);
		adapter = new InitEngineAdapter(this);
		adapter.items = items;
		recyclerView.setAdapter(adapter);

		animationView = findViewById(R.id.lottie_animation);
		// Loading plays only frames 0 to 80, and playFinishAnimation widens the range to 100.
		animationView.setMinAndMaxFrame(0, 80);

		startButton = findViewById(R.id.btn_start);
		getOnBackPressedDispatcher().addCallback(this, new InitEngineBackPressedCallback(true));
		startButton.setOnClickListener(new InitEngineClickListener(this, 1));

		// Goes from 0 to 70 over 6000 ms, about 11.7 per second, and ends as the last step at 6000
		// ms runs.
		animateProgress(0, 70, 6000);
		postDelayed(new DeviceInfoAdder(this), 1000);
		postDelayed(new ActionRunnable(this, 3), 2000);
		postDelayed(new com.unity3d.ads.DisplayDensityRunnable(this, 1), 3000);
		postDelayed(new AddMemoryRowStep(this, 1), 4000);
		postDelayed(new UiTaskRunnable(this, 4), 5000);
		postDelayed(new AddInitTextRunnable(this), 6000);
	}

	@Override
	public final void onDestroy() {
		waveView.setShouldAnimate(false);
		// Listeners are removed before cancel, so the cancel and end callbacks and any further
		// updates never reach the destroyed activity.
		if (progressAnimator != null) {
			progressAnimator.removeAllUpdateListeners();
			progressAnimator.removeAllListeners();
			progressAnimator.cancel();
			progressAnimator = null;
		}
		animationView.cancelAnimation();
		// A null token removes every pending runnable and message on the handler.
		mainHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public final void animateProgress(int start, int end, long duration) {
		// Cancelling the old animator first keeps two animators from updating the button at once.
		if (progressAnimator != null) {
			progressAnimator.cancel();
		}

		progressAnimator = ValueAnimator.ofFloat(start, end);
		progressAnimator.setDuration(duration);

		progressAnimator.setInterpolator(new LinearInterpolator());
		progressAnimator.addUpdateListener(new ProgressAnimatorUpdateListener(this));
		progressAnimator.start();
	}

	public final void playFinishAnimation(NotificationAction notificationAction) {
		// A repeat count of 0 plays the widened 0 to 100 range once, so it stops on the final
		// frame.
		animationView.setRepeatCount(0);
		animationView.setMinAndMaxFrame(0, 100);
		postDelayed(new ImagePreloadRunnable(1, this, notificationAction), 1500);
		// At progress 70 this animates from 70 to 100 over 2200 ms, matching the delay of the last
		// posted step. At 100 no new animation starts.
		if (startButton.getProgress() != 100) {
			animateProgress(startButton.getProgress(), 100, 2200);
		}

		postDelayed(new ActivityTaskRunnable(this, 2), 2200);
	}

	public final void postDelayed(Runnable runnable, long delayMillis) {
		mainHandler.postDelayed(runnable, delayMillis);
	}
}
