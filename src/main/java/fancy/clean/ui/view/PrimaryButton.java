/*
 * Inflates its layout into this FrameLayout, keeps references to the child views, and offers
 * setters that tint the ring and broom images and fill the usage text. Wave animations are
 * AnimatorSets made by createWaveAnimator and stored in public fields by outside code. The two
 * Runnable tasks start firstAnimator or delayedAnimator when run and do nothing while the field is
 * still null, so the field must be assigned before the task runs. Tapping the inner view opens the
 * junk scan activity through the listener's host fragment and then logs an analytics event.
 */
package fancy.clean.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;

import fancyclean.security.battery.phonemaster.R;

import app.tasks3.HomeFragment;
import app.tasks3.PrimaryButtonHost;

import utils.SizeFormatter;

import analytics.AnalyticsTracker;

import storage.StorageUsage;

public class PrimaryButton extends FrameLayout implements View.OnClickListener {

    /**
     * Length in milliseconds of one wave cycle; createWaveAnimator sets it on the whole set, so
     * each of its three animators loops every 1.9 s.
     */
    private static final int DURATION_WAVE = 1900;

    /**
     * These sets are assigned from outside this class, and the tasks read them only when they run,
     * so a set assigned after the task is created is still picked up.
     */
    public AnimatorSet firstAnimator;
    public AnimatorSet delayedAnimator;
    public AnimatorSet secondAnimator;
    public AnimatorSet thirdAnimator;
    public final ImageView waveImage1;
    public final ImageView waveImage2;
    public final View insideView;
    public final ImageView ringImage;
    public final TextView usageText;
    public final ImageView broomImage;

    public PrimaryButtonListener listener;

    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout as children of the button and returns it,
        // so the lookups below search only the button's own subtree.
        View view = inflater.inflate(R.layout.view_primary_button, this);

        waveImage1 = view.findViewById(R.id.iv_wave1);
        waveImage2 = view.findViewById(R.id.iv_wave2);
        insideView = view.findViewById(R.id.inside);
        ringImage = view.findViewById(R.id.iv_ring);
        TextView storageUsedText = view.findViewById(R.id.tv_storage_used);
        usageText = view.findViewById(R.id.tv_storage_usage);
        broomImage = view.findViewById(R.id.iv_broom);

        // Only the inner view takes clicks; taps on the wave or ring images around it do not reach
        // onClick.
        insideView.setOnClickListener(this);
    }

    public final StartDelayedWaveTask delayedStartTask = new StartDelayedWaveTask();

    private class StartDelayedWaveTask implements Runnable {
        @Override
        public void run() {
            if (delayedAnimator != null) {
                // Clearing the start delay before start means the wave begins as soon as the task
                // runs, whatever delay the set was built with.
                delayedAnimator.setStartDelay(0);
                delayedAnimator.start();
            }
        }
    }

    public final StartFirstWaveTask firstStartTask = new StartFirstWaveTask();

    /**
     * Builds one ripple for the given image: alpha falls from 0.2 to 0 while both scales grow from
     * 0.95 to 1.8, all linear and repeating forever, so the ring fades out as it reaches 1.8 times
     * its size and then jumps back. The delay only holds back the first cycle.
     */
    public static AnimatorSet createWaveAnimator(final ImageView view, long delay) {
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 0);
        objectAnimatorAlpha.setInterpolator(new LinearInterpolator());
        objectAnimatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1.8f);
        objectAnimatorScaleX.setInterpolator(new LinearInterpolator());
        objectAnimatorScaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1.8f);
        objectAnimatorScaleY.setInterpolator(new LinearInterpolator());
        objectAnimatorScaleY.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorAlpha, objectAnimatorScaleX, objectAnimatorScaleY);
        animatorSet.setDuration(DURATION_WAVE);
        animatorSet.setStartDelay(delay);
        return animatorSet;
    }

    private class StartFirstWaveTask implements Runnable {
        @Override
        public void run() {
            if (firstAnimator != null) {
                firstAnimator.start();
            }
        }
    }

    public void setPrimaryButtonListener(PrimaryButtonListener listener) {
        this.listener = listener;
    }

    public void setCircleColor(@ColorInt int color) {
        ringImage.setColorFilter(color);
    }

    public void setIsInHealthPeriod(boolean isInHealth) {
    }

    /**
     * Shares the usage TextView with setStorageUsageText, so whichever of the two is called last
     * decides what is shown.
     */
    public void setJunkInfoMsg(String msg) {
        usageText.setText(msg);
    }

    public void setStorageUsageText(StorageUsage usage) {
        // Used space is total minus free. For example, 64 GB total with 20 GB free shows
        // 44 GB used over 64 GB.
        String used = SizeFormatter.formatSize(1, (usage.totalSize - usage.freeSize));
        String total = SizeFormatter.formatSize(1, usage.totalSize);
        String usageText = used + " / " + total;
        this.usageText.setText(usageText);
    }

    public void setPrimaryColor(@ColorInt int color) {
        broomImage.setColorFilter(color);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // With no listener a tap does nothing. A non-null listener must be a PrimaryButtonHost
            // whose fragment is a HomeFragment, or these casts throw ClassCastException.
            Fragment fragment = (HomeFragment) ((PrimaryButtonHost) listener).fragment;
            // requireContext throws if the fragment is not attached, and in that case the
            // analytics event below is not sent.
            fragment.startActivity(new Intent().setClassName(fragment.requireContext(), "fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity"));
            AnalyticsTracker.getInstance().sendEvent("CLK_HomePage_PrimaryButton", null);
        }
    }

    /**
     * Has no methods; the button only checks it for null and casts it to the host type in onClick.
     */
    public interface PrimaryButtonListener {
    }
}
