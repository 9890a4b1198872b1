/*
 * Shows the notification-clean introduction screen. onCreate records in the "notification_clean"
 * preferences that the guide was shown, binds the views, hides the three icons and starts one long
 * chained animation. The chain plays nine steps in order: the description appears, the top item
 * grows, then three rounds where a list item collapses toward the top item and its icon pops in,
 * and finally the top item shrinks back. Listeners on some steps and a delayed runnable on the
 * main-thread handler call back into this activity at fixed points. onDestroy removes the pending
 * runnable and cancels both the chain and the star view's animator.
 */
package fancy.lib.notificationclean.ui.activity;

import app.ads2.AdPlacementOwner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import animations.GuideAnimationEndListener;

import navigation.GuideButtonClickListener;

import clicks.GuideCloseClickListener;

import com.welvelix.common.ui.view.FlashButton;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.notificationclean.ui.view.ShiningStarView;

import fancyclean.security.battery.phonemaster.R;

import guide.GuideFinishListener;
import guide.ShiningEndListener;
import guide.ShiningStartListener;

import app.task2.InsetsListener;

import androidx.core.view.ViewCompat;

import logging.Logger;

import notificationclean.NotificationCleanManager;

import presenter.Presenter;

import app.tasks2.GuideActionRunnable;

import utils.DensityUtils;
import utils.ScreenUtils;

public class NotificationCleanGuideActivity extends AppBaseActivity<Presenter> implements AdPlacementOwner {

    public static final Logger LOG = new Logger("NotificationCleanGuideActivity");

    public FlashButton openButton;
    public ShiningStarView starView;
    public TextView descText;
    public TextView introText;
    public TextView introDetailsText;
    public TextView introCountText;
    public ViewGroup topItemLayout;
    public ImageView listItem1;
    public ImageView listItem2;
    public ImageView listItem3;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;

    /**
     * Runs the delayed GuideActionRunnable on the main thread; onDestroy clears it so the runnable
     * cannot fire after the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept only so that onDestroy can remove the listeners from the running chain and cancel it.
     */
    private AnimatorSet guideAnimatorSet;


    /**
     * Static, and takes the activity as a parameter: it sets the fixed details string and shows
     * num as plain text, for example 12 becomes "12".
     */
    public static void updateGuideText(NotificationCleanGuideActivity activity, int num) {
        activity.introDetailsText.setText(activity.getString(R.string.desc_noti_title));
        activity.introCountText.setText(String.valueOf(num));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guide);

        // Remember that the guide has been shown
        SharedPreferences sharedPreferences = NotificationCleanManager.getInstance(this).context
                .getSharedPreferences("notification_clean", 0);
        // Mode 0 is Context.MODE_PRIVATE. The null check means a missing preferences object only
        // skips the flag write and does not stop the screen.
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean("notification_clean_show_guide", true);
            editor.apply();
        }

        ImageView ivBg = findViewById(R.id.iv_background);
        // Makes the background 1.3 times the screen width tall, for example 1080 px wide gives
        // 1404 px.
        int imageH = (int) (ScreenUtils.getScreenSize(this).x * 1.3);
        ViewGroup.LayoutParams params = ivBg.getLayoutParams();
        params.height = imageH;
        ivBg.setLayoutParams(params);

        openButton = findViewById(R.id.btn_open_clean);
        openButton.setFlashEnabled(false);
        openButton.setOnClickListener(new GuideButtonClickListener(this, 2));

        findViewById(R.id.btn_close).setOnClickListener(new GuideCloseClickListener(this, 2));

        starView = findViewById(R.id.star_view);
        descText = findViewById(R.id.tv_desc_guide);
        introText = findViewById(R.id.tv_intro);
        introDetailsText = findViewById(R.id.tv_intro_details);
        introCountText = findViewById(R.id.tv_intro_count);
        topItemLayout = findViewById(R.id.rl_top_item);
        listItem1 = findViewById(R.id.iv_list_item1);
        listItem2 = findViewById(R.id.iv_list_item2);
        listItem3 = findViewById(R.id.iv_list_item3);
        icon1 = findViewById(R.id.iv_icon_1);
        icon2 = findViewById(R.id.iv_icon_2);
        icon3 = findViewById(R.id.iv_icon_3);
        // The icons start at scale 0 so they stay invisible until their pop-in steps scale them to
        // 1.
        icon1.setScaleX(0);
        icon1.setScaleY(0);
        icon2.setScaleX(0);
        icon2.setScaleY(0);
        icon3.setScaleX(0);
        icon3.setScaleY(0);

        startGuideAnimation();
    }

    private void startGuideAnimation() {
        LOG.info("==> startGuideAnimation");

        // Values are in dp and converted to px. verticalOffset (-67dp) is how far the remaining
        // list items move up in each round. horizOffset1 and horizOffset2 are later used as the X
        // and Y pivot of every list item.
        int verticalOffset = -DensityUtils.dpToPx(67);
        int horizOffset1 = DensityUtils.dpToPx(112);
        int horizOffset2 = -DensityUtils.dpToPx(7);

        // Description slides up and fades in
        ObjectAnimator desc1 = ObjectAnimator.ofFloat(descText, View.TRANSLATION_Y, 100, 0);
        desc1.setDuration(1000);
        desc1.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator desc2 = ObjectAnimator.ofFloat(descText, View.ALPHA, 0, 1);
        desc2.setDuration(1000);
        desc2.setInterpolator(new DecelerateInterpolator());
        AnimatorSet descIntroSet = new AnimatorSet();
        descIntroSet.playTogether(desc1, desc2);

        // Top item grows while the intro text fades out
        ObjectAnimator topItemScaleX = ObjectAnimator.ofFloat(topItemLayout, View.SCALE_X, 1, 1.32f);
        // Pivot at (112dp, 60dp) inside the top item, so the 1.32 scale grows around that point
        // instead of the view's center.
        topItemLayout.setPivotX(DensityUtils.dpToPx(112));
        topItemLayout.setPivotY(DensityUtils.dpToPx(60));
        topItemScaleX.setDuration(500);
        topItemScaleX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator topItemScaleY = ObjectAnimator.ofFloat(topItemLayout, View.SCALE_Y, 1, 1.32f);
        topItemScaleY.setDuration(500);
        topItemScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator introTextAplha = ObjectAnimator.ofFloat(introText, View.ALPHA, 1, 0);
        introTextAplha.setDuration(1000);
        introTextAplha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet topLayoutAnim = new AnimatorSet();
        topLayoutAnim.playTogether(topItemScaleX, topItemScaleY, introTextAplha);

        // List items shrink into the top item one by one, each followed by its icon popping up
        ObjectAnimator item1ScaleX = ObjectAnimator.ofFloat(listItem1, View.SCALE_X, 1, 0);
        // Pivot (112dp, -7dp) lies just above the item's top edge, so the item shrinks upward
        // toward the top item instead of toward its own middle.
        listItem1.setPivotX(horizOffset1);
        listItem1.setPivotY(horizOffset2);
        item1ScaleX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator item1ScaleY = ObjectAnimator.ofFloat(listItem1, View.SCALE_Y, 1, 0);
        item1ScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator item1Alpha = ObjectAnimator.ofFloat(listItem1, View.ALPHA, 1, 0);
        item1Alpha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet listItem1VanishAnim = new AnimatorSet();
        listItem1VanishAnim.playTogether(item1ScaleX, item1ScaleY, item1Alpha);
        // A duration set on an AnimatorSet overrides its children, so all three of these run for
        // 800 ms.
        listItem1VanishAnim.setDuration(800);

        ObjectAnimator item2AlphaAnim2 = ObjectAnimator.ofFloat(listItem2, View.TRANSLATION_Y, 0, verticalOffset);
        item2AlphaAnim2.setDuration(800);
        item2AlphaAnim2.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator item3AlphaAnim2 = ObjectAnimator.ofFloat(listItem3, View.TRANSLATION_Y, 0, verticalOffset);
        item3AlphaAnim2.setDuration(800);
        item3AlphaAnim2.setInterpolator(new DecelerateInterpolator());
        AnimatorSet listItemsAnim = new AnimatorSet();
        // While item 1 vanishes, items 2 and 3 each move up one step (0 to -67dp) into the freed
        // space.
        listItemsAnim.playTogether(listItem1VanishAnim, item2AlphaAnim2, item3AlphaAnim2);

        ObjectAnimator alphaAnimIcon1ScaleX = ObjectAnimator.ofFloat(icon1, View.SCALE_X, 0, 1);
        alphaAnimIcon1ScaleX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alphaAnimIcon1ScaleY = ObjectAnimator.ofFloat(icon1, View.SCALE_Y, 0, 1);
        alphaAnimIcon1ScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alphaAnimIcon1Alpha = ObjectAnimator.ofFloat(icon1, View.ALPHA, 0, 1);
        alphaAnimIcon1Alpha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet alphaAnimIcon1 = new AnimatorSet();
        alphaAnimIcon1.playTogether(alphaAnimIcon1ScaleX, alphaAnimIcon1ScaleY, alphaAnimIcon1Alpha);
        // The icon pops in over 100 ms, right after the list step ends, because the chain below is
        // sequential.
        alphaAnimIcon1.setDuration(100);

        ObjectAnimator item2AlphaAnim = ObjectAnimator.ofFloat(listItem2, View.SCALE_X, 1, 0);
        listItem2.setPivotX(horizOffset1);
        listItem2.setPivotY(horizOffset2);
        item2AlphaAnim.setDuration(800);
        item2AlphaAnim.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator item2AlphaAnimScaleY = ObjectAnimator.ofFloat(listItem2, View.SCALE_Y, 1, 0);
        item2AlphaAnimScaleY.setDuration(800);
        item2AlphaAnimScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator item2AlphaAnimAlpha = ObjectAnimator.ofFloat(listItem2, View.ALPHA, 1, 0);
        item2AlphaAnimAlpha.setDuration(800);
        item2AlphaAnimAlpha.setInterpolator(new DecelerateInterpolator());
        // Item 3 starts from -67dp, where the previous round left it, and goes to -134dp; the
        // start value must match that earlier end or the item would jump.
        ObjectAnimator item3AlphaAnim1 = ObjectAnimator.ofFloat(listItem3, View.TRANSLATION_Y, verticalOffset, verticalOffset * 2);
        item3AlphaAnim1.setDuration(800);
        item3AlphaAnim1.setInterpolator(new DecelerateInterpolator());
        AnimatorSet lastItem1VanishAnim = new AnimatorSet();
        // This set has no duration of its own, so each child keeps its 800 ms.
        lastItem1VanishAnim.playTogether(item2AlphaAnim, item2AlphaAnimScaleY, item2AlphaAnimAlpha);
        AnimatorSet listItemsAnimSet2 = new AnimatorSet();
        listItemsAnimSet2.playTogether(lastItem1VanishAnim, item3AlphaAnim1);

        ObjectAnimator alphaAnimIcon2ScaleX = ObjectAnimator.ofFloat(icon2, View.SCALE_X, 0, 1);
        alphaAnimIcon2ScaleX.setDuration(100);
        alphaAnimIcon2ScaleX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alphaAnimIcon2ScaleY = ObjectAnimator.ofFloat(icon2, View.SCALE_Y, 0, 1);
        alphaAnimIcon2ScaleY.setDuration(100);
        alphaAnimIcon2ScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alphaAnimIcon2Alpha = ObjectAnimator.ofFloat(icon2, View.ALPHA, 0, 1);
        alphaAnimIcon2Alpha.setDuration(100);
        alphaAnimIcon2Alpha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet alphaAnimIcon2 = new AnimatorSet();
        alphaAnimIcon2.playTogether(alphaAnimIcon2ScaleX, alphaAnimIcon2ScaleY, alphaAnimIcon2Alpha);

        ObjectAnimator item3AlphaAnim3ScaleX = ObjectAnimator.ofFloat(listItem3, View.SCALE_X, 1, 0);
        listItem3.setPivotX(horizOffset1);
        listItem3.setPivotY(horizOffset2);
        item3AlphaAnim3ScaleX.setDuration(800);
        // Item 3 scales linearly while its alpha still decelerates, so it fades faster than it
        // shrinks.
        item3AlphaAnim3ScaleX.setInterpolator(new LinearInterpolator());
        ObjectAnimator item3AlphaAnim3ScaleY = ObjectAnimator.ofFloat(listItem3, View.SCALE_Y, 1, 0);
        item3AlphaAnim3ScaleY.setDuration(800);
        item3AlphaAnim3ScaleY.setInterpolator(new LinearInterpolator());
        ObjectAnimator item3AlphaAnim3ScaleAlpha = ObjectAnimator.ofFloat(listItem3, View.ALPHA, 1, 0);
        item3AlphaAnim3ScaleAlpha.setDuration(800);
        item3AlphaAnim3ScaleAlpha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet lastItem2VanishAnim = new AnimatorSet();
        lastItem2VanishAnim.playTogether(item3AlphaAnim3ScaleX, item3AlphaAnim3ScaleY, item3AlphaAnim3ScaleAlpha);

        ObjectAnimator alphaAnimIcon3ScaleX = ObjectAnimator.ofFloat(icon3, View.SCALE_X, 0, 1);
        alphaAnimIcon3ScaleX.setDuration(100);
        alphaAnimIcon3ScaleX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alphaAnimIcon3ScaleY = ObjectAnimator.ofFloat(icon3, View.SCALE_Y, 0, 1);
        alphaAnimIcon3ScaleY.setDuration(100);
        alphaAnimIcon3ScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alphaAnimIcon3Alpha = ObjectAnimator.ofFloat(icon3, View.ALPHA, 0, 1);
        alphaAnimIcon3Alpha.setDuration(100);
        alphaAnimIcon3Alpha.setInterpolator(new DecelerateInterpolator());
        AnimatorSet alphaAnimIcon3 = new AnimatorSet();
        alphaAnimIcon3.playTogether(alphaAnimIcon3ScaleX, alphaAnimIcon3ScaleY, alphaAnimIcon3Alpha);

        // Top item shrinks back to its original size
        ObjectAnimator topItemScaleXRecover = ObjectAnimator.ofFloat(topItemLayout, View.SCALE_X, 1.32f, 1);
        topItemScaleXRecover.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator topItemScaleYRecover = ObjectAnimator.ofFloat(topItemLayout, View.SCALE_Y, 1.32f, 1);
        topItemScaleYRecover.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet topRecoverAnim = new AnimatorSet();
        topRecoverAnim.playTogether(topItemScaleXRecover, topItemScaleYRecover);
        // With the 500 ms delay and 800 ms duration, this step adds 1300 ms to the chain.
        topRecoverAnim.setStartDelay(500);
        topRecoverAnim.setDuration(800);

        // Each listener receives this activity and is attached to the step at which it must fire:
        // the first collapse round, the second round, and the third list item's vanish.
        listItemsAnim.addListener(new ShiningStartListener(this));
        listItemsAnimSet2.addListener(new ShiningEndListener(this));
        lastItem2VanishAnim.addListener(new GuideFinishListener(this));

        AnimatorSet animatorSet = new AnimatorSet();
        guideAnimatorSet = animatorSet;
        // Each step starts only when the previous one ends. Reordering the steps breaks the
        // translation hand-off between rounds and the icon reveals.
        animatorSet.playSequentially(descIntroSet, topLayoutAnim, listItemsAnim, alphaAnimIcon1, listItemsAnimSet2
                , alphaAnimIcon2, lastItem2VanishAnim, alphaAnimIcon3, topRecoverAnim);
        // Step lengths are 1000, 1000 (the longest child, the intro fade), 800, 100, 800, 100,
        // 800, 100 and 1300 ms, for a total of 6000 ms, so timing is 4000 ms.
        long timing = animatorSet.getTotalDuration() - 2000;

        LOG.info("flashTiming: " + timing);
        // Posted just before the chain starts, so the runnable fires 2000 ms before the chain
        // ends.
        handler.postDelayed(new GuideActionRunnable(this, 4), timing);

        animatorSet.start();

        // The chain cannot finish inside start() because its steps have nonzero durations, so a
        // listener added afterwards still gets the end callback.
        animatorSet.addListener(new GuideAnimationEndListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed GuideActionRunnable.
        handler.removeCallbacksAndMessages(null);
        if (guideAnimatorSet != null) {
            // Listeners are removed before cancel(), because cancel() would otherwise send end
            // callbacks to the guide listeners while the activity is being destroyed.
            guideAnimatorSet.removeAllListeners();
            guideAnimatorSet.cancel();
            guideAnimatorSet = null;
        }
        ShiningStarView view = starView;
        // The star view's animator field is read and cleared directly, so its animation stops
        // together with the guide chain.
        ValueAnimator animator = view.animator;
        if (animator != null) {
            animator.cancel();
            view.animator = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View view = findViewById(R.id.ll_root);
        // Attaches the inset handling to the root layout after the content view exists.
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListener());
    }
}
