/*
 * Home screen fragment bound to HomePresenter. onCreateView binds the views and starts the
 * bouncing slide-up indicator. onViewCreated wires the title bar, listeners and insets. onStart
 * refreshes the feature-grid badges from timestamps kept in SharedPreferences. The presenter then
 * pushes battery, traffic and storage data through the HomeView setters, and the first storage
 * report may animate the theme colors from the normal palette to the target one. onStop cancels
 * the animations started here and on the primary button. Fields are filled in onCreate and
 * onCreateView, so the later steps depend on that lifecycle order.
 */
package app.tasks3;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import b10.DispatchClickListener;
import b10.MainMenuClickListener;
import b10.MultiActionListener;

import com.applovin.impl.he_2;
import com.welvelix.common.ui.view.TitleBar;

import compat.ReceiverRegistrar;
import config.ThemeColorManager;
import contract.HomeView;

import fancy.clean.ui.presenter.HomePresenter;
import fancy.clean.ui.view.FeaturesGridView;
import fancy.clean.ui.view.PrimaryButton;
import fancy.lib.common.taskresult.view.TaskResultView;
import fancy.lib.common.ui.view.ColorfulBgView;
import fancy.lib.main.ui.view.FullSizeScrollView;
import fancy.lib.main.ui.view.SideMessageAnimation;
import fancy.lib.main.ui.view.SideMessageView;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import logging.Logger;
import mvp.BindPresenter;
import mvpui.PresenterFragment;
import app.remoteconfig.RemoteConfigManager;
import sidemessage.MessageTypeHelper;
import storage.StorageUsage;
import taskresult.TaskResultCard;
import traffic.NetworkSpeed;
import utils.DensityUtils;
import utils.SizeFormatter;
import androidx.core.view.ViewCompat;

@BindPresenter(HomePresenter.class)
public class HomeFragment extends PresenterFragment<Object> implements HomeView {

    public static final Logger log = new Logger("HomeFragment");

    /**
     * Filled in onCreateView; the lifecycle methods and presenter setters below dereference them,
     * so none of those may run before the view exists.
     */
    public FullSizeScrollView scrollView;
    public ColorfulBgView bgColorful;
    public TitleBar titleBar;
    public PrimaryButton primaryButton;
    public FeaturesGridView featuresGridView;
    public SideMessageView sideMessageView;
    public TaskResultView taskResultView;

    /**
     * Created in onCreateView, started again in onStart and cancelled in onStop, so the indicator
     * bounces only while the fragment is started.
     */
    public ObjectAnimator slideUpAnimator;
    /**
     * Holds the running storage color animation so onStop can end it; null when none was started
     * or after onStop has ended it.
     */
    private AnimatorSet storageColorAnimator;
    /**
     * Created in onCreate, which runs before onViewCreated posts DelayedTask to it.
     */
    public Handler handler;

    /**
     * True until the first setStorageUsage call; only that first call can start the color
     * animation, and later calls take the direct path.
     */
    public boolean pendingAnimating = true;

    /**
     * When true, theme changes and storage updates are ignored.
     */
    public boolean stopped = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound to the main looper so posted tasks run on the UI thread, where views may be
        // touched.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        scrollView = (FullSizeScrollView) view.findViewById(R.id.v_scroll);
        bgColorful = (ColorfulBgView) view.findViewById(R.id.bg_colorful);
        titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        primaryButton = (PrimaryButton) view.findViewById(R.id.primary_button);
        featuresGridView = (FeaturesGridView) view.findViewById(R.id.fgv_features);
        taskResultView = (TaskResultView) view.findViewById(R.id.task_result);

        sideMessageView = (SideMessageView) view.findViewById(R.id.side_message_view);
        sideMessageView.setCallback(new SideMessageListener(this));

        View vSlideUpIndicator = view.findViewById(R.id.iv_slide_up_indicator);
        vSlideUpIndicator.setOnClickListener(new DispatchClickListener(this, 1));
        // Moves between 5 dp below and 5 dp above rest; with 1000 ms per pass and REVERSE repeat,
        // each down-and-up cycle takes 2000 ms and repeats until cancelled.
        slideUpAnimator = ObjectAnimator.ofFloat(vSlideUpIndicator, View.TRANSLATION_Y, DensityUtils.dpToPx(5), -DensityUtils.dpToPx(5));
        slideUpAnimator.setDuration(1000);
        slideUpAnimator.setRepeatCount(ValueAnimator.INFINITE);
        slideUpAnimator.setRepeatMode(ValueAnimator.REVERSE);
        slideUpAnimator.start();
        return view;
    }

    @Override
    public void onThemeChanged(ThemeColorManager.ThemeColors themeColors) {
        if (stopped) {
            return;
        }

        applyThemeColors(themeColors);
    }

    @Override
    public void onStart() {
        super.onStart();

        View primaryButton = this.primaryButton;
        // Posted rather than run inline, so it executes later from the button's UI message queue.
        primaryButton.post(new he_2(primaryButton, 2));

        slideUpAnimator.start();

        taskResultView.showResults(100, null);

        Context context = getContext();
        // One timestamp for all badge checks, so each feature is measured against the same moment.
        long currentTimeMillis = System.currentTimeMillis();

        // App Manager
        SharedPreferences appManagerPrefs = context.getSharedPreferences("app_manager", Context.MODE_PRIVATE);
        // Defaults to 0 when the key is unset, so a feature never opened is always past its window
        // and shows its badge.
        long lastEnterAppManagerTime = appManagerPrefs == null ? 0L : appManagerPrefs.getLong("last_enter_app_manager_time", 0L);
        // The window is 86,400,000 ms, one day: a last entry 25 hours ago gives 90,000,000, which
        // is larger, so the badge shows.
        if (currentTimeMillis - lastEnterAppManagerTime > 24 * 60 * 60 * 1000) {
            // The grid may lack this item; then no badge is shown and nothing else happens.
            View item = (View) featuresGridView.itemViews.get("app_manager");
            if (item != null) {
                FeaturesGridView.ItemTag tag = (FeaturesGridView.ItemTag) item.getTag();
                // The badge takes the label's place; hideBadge is used for items still inside
                // their window.
                tag.badgeView.setVisibility(View.VISIBLE);
                tag.labelView.setVisibility(View.GONE);
            }
        } else {
            featuresGridView.hideBadge("app_manager");
        }

        // Junk Clean
        SharedPreferences mireRiaPrefs = context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        long lastCleanJunkTime = mireRiaPrefs == null ? 0L : mireRiaPrefs.getLong("last_clean_junk_time", 0L);
        if (currentTimeMillis - lastCleanJunkTime > 24 * 60 * 60 * 1000) {
            View item = (View) featuresGridView.itemViews.get("junk_clean");
            if (item != null) {
                FeaturesGridView.ItemTag tag = (FeaturesGridView.ItemTag) item.getTag();
                tag.badgeView.setVisibility(View.VISIBLE);
                tag.labelView.setVisibility(View.GONE);
            }
        } else {
            featuresGridView.hideBadge("junk_clean");
        }

        // Antivirus
        SharedPreferences antivirusPrefs = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        long lastCleanThreatsTime = antivirusPrefs == null ? 0L : antivirusPrefs.getLong("last_clean_threats_time", 0L);
        // Antivirus uses a two-day window of 172,800,000 ms.
        if (currentTimeMillis - lastCleanThreatsTime > 2 * 24 * 60 * 60 * 1000) {
            View item = (View) featuresGridView.itemViews.get("antivirus");
            if (item != null) {
                FeaturesGridView.ItemTag tag = (FeaturesGridView.ItemTag) item.getTag();
                tag.badgeView.setVisibility(View.VISIBLE);
                tag.labelView.setVisibility(View.GONE);
            }
        } else {
            featuresGridView.hideBadge("antivirus");
        }

        // Secure Browser
        SharedPreferences secureBrowserPrefs = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        boolean hasEnteredSecureBrowser;
        if (secureBrowserPrefs == null) {
            hasEnteredSecureBrowser = false;
        } else {
            hasEnteredSecureBrowser = secureBrowserPrefs.getBoolean("has_entered_secure_browser", false);
        }
        // No time window here: the badge stays until the flag has been set once.
        if (!hasEnteredSecureBrowser) {
            View item = (View) featuresGridView.itemViews.get("secure_browser");
            if (item != null) {
                FeaturesGridView.ItemTag tag = (FeaturesGridView.ItemTag) item.getTag();
                tag.badgeView.setVisibility(View.VISIBLE);
                tag.labelView.setVisibility(View.GONE);
            }
        } else {
            featuresGridView.hideBadge("secure_browser");
        }

        // Big Files
        if (hasEnteredSecureBrowser) {
            SharedPreferences bigFilesPrefs = context.getSharedPreferences("big_files", Context.MODE_PRIVATE);
            long lastEnteredBigFilesTime = bigFilesPrefs != null ? bigFilesPrefs.getLong("last_entered_big_files_time", 0L) : 0L;
            // Three days is 259,200,000 ms; the int product fits in an int before it is widened to
            // long for the comparison.
            if (currentTimeMillis - lastEnteredBigFilesTime > 3 * 24 * 60 * 60 * 1000) {
                View item = (View) featuresGridView.itemViews.get("big_files_cleaner");
                if (item != null) {
                    FeaturesGridView.ItemTag tag = (FeaturesGridView.ItemTag) item.getTag();
                    tag.badgeView.setVisibility(View.VISIBLE);
                    tag.labelView.setVisibility(View.GONE);
                }
            } else {
                featuresGridView.hideBadge("big_files_cleaner");
            }
        } else {
            featuresGridView.hideBadge("big_files_cleaner");
        }

        // Refreshes the side message after the badges, using the current scroll position.
        updateMessageType();
    }

    @Override
    public void setBatteryVisible(boolean visible) {
        // If the battery item is missing, there is nothing to update.
        View batteryItem = (View) featuresGridView.itemViews.get("battery_info");
        if (batteryItem == null) {
            return;
        }

        ((FeaturesGridView.ItemTag) batteryItem.getTag()).indicatorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBatteryLevel(float level) {
        FeaturesGridView featuresGridView = this.featuresGridView;
        View batteryItem = (View) featuresGridView.itemViews.get("battery_info");
        if (batteryItem == null) {
            return;
        }

        FeaturesGridView.ItemTag tag = (FeaturesGridView.ItemTag) batteryItem.getTag();

        // The cast truncates, so 42.9 shows as "42%".
        tag.valueText.setText(String.format("%d%%", (int) level));

        int color;
        // Color bands: up to 25 is red, up to 75 is orange, and above that is green; 75.5 is green
        // while the text still reads 75%.
        if (level <= 25) {
            color = ReceiverRegistrar.getColor(featuresGridView.getContext(), R.color.main_red);
        } else if (level <= 75) {
            color = ReceiverRegistrar.getColor(featuresGridView.getContext(), R.color.main_orange);
        } else {
            color = ReceiverRegistrar.getColor(featuresGridView.getContext(), R.color.main_green);
        }

        tag.iconContainer.getBackground().setTint(color);
    }

    @Override
    public void setNetworkTraffic(NetworkSpeed traffic) {
        FeaturesGridView featuresGridView = this.featuresGridView;
        View trafficItem = (View) featuresGridView.itemViews.get("network_traffic");
        if (trafficItem == null) {
            return;
        }

        FeaturesGridView.ItemTag tag = (FeaturesGridView.ItemTag) trafficItem.getTag();

        // The larger direction is shown; on a tie the download branch wins, so tx 300 and rx 300
        // shows the rx value with the down background.
        long txKb = (traffic.txSpeed);
        long rxKb = (traffic.rxSpeed);

        if (txKb > rxKb) {
            tag.valueText.setText(SizeFormatter.formatSize(0, txKb) + "/s");
            // A vertical flip points the indicator the other way for upload.
            tag.indicatorView.setScaleY(-1);
            tag.iconContainer.setBackground(ReceiverRegistrar.getDrawable(featuresGridView.getContext(), R.drawable.bg_home_network_traffic_netspeed_up));
        } else {
            tag.valueText.setText(SizeFormatter.formatSize(0, rxKb) + "/s");
            tag.indicatorView.setScaleY(1);
            tag.iconContainer.setBackground(ReceiverRegistrar.getDrawable(featuresGridView.getContext(), R.drawable.bg_home_network_traffic_netspeed_down));
        }
    }

    @Override
    public void onStop() {
        // Each primary-button animator is cancelled and its reference cleared, so the button keeps
        // no stopped animator after this.
        PrimaryButton primaryButton = this.primaryButton;
        AnimatorSet firstAnimator = primaryButton.firstAnimator;
        if (firstAnimator != null) {
            firstAnimator.cancel();
            primaryButton.firstAnimator = null;
        }
        // Pending wave-start runnables are removed too. Otherwise they could restart
        // animations after the fragment has stopped.
        primaryButton.removeCallbacks(primaryButton.firstStartTask);
        AnimatorSet delayedAnimator = primaryButton.delayedAnimator;
        if (delayedAnimator != null) {
            delayedAnimator.cancel();
            primaryButton.delayedAnimator = null;
        }
        AnimatorSet secondAnimator = primaryButton.secondAnimator;
        if (secondAnimator != null) {
            secondAnimator.cancel();
            primaryButton.secondAnimator = null;
        }
        // Wave images are hidden so a cancelled wave is not left frozen on screen.
        primaryButton.waveImage1.setVisibility(View.GONE);
        primaryButton.waveImage2.setVisibility(View.GONE);
        AnimatorSet thirdAnimator = primaryButton.thirdAnimator;
        if (thirdAnimator != null) {
            thirdAnimator.cancel();
            primaryButton.thirdAnimator = null;
        }
        primaryButton.removeCallbacks(primaryButton.delayedStartTask);

        slideUpAnimator.cancel();

        if (storageColorAnimator != null) {
            // end() is used rather than cancel(): it jumps the colors to the target and fires the
            // end callbacks, so the screen is not left on an in-between palette.
            storageColorAnimator.end();
            storageColorAnimator = null;
        }

        TaskResultView taskResultView = this.taskResultView;
        if (taskResultView != null) {
            // Cards are kept in a raw list, so each element is cast before it is stopped.
            ArrayList cards = taskResultView.cards;
            if (cards != null) {
                int size = cards.size();
                for (int index = 0; index < size; index++) {
                    ((TaskResultCard) cards.get(index)).stop();
                }
            }
        }

        SideMessageAnimation animation = sideMessageView.animation;
        if (animation != null) {
            animation.cancel();
        }

        // The base onStop runs last, after every animation here has been stopped.
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup TitleBar
        ArrayList<TitleBar.ButtonItem> titleActions = new ArrayList<>();
        // getString and the title bar setup need an attached activity; when detached, the title
        // bar keeps its previous configuration.
        if (getActivity() != null) {
            titleActions.add(new TitleBar.ButtonItem(
                    new TitleBar.IconRes(R.drawable.ic_vector_widget),
                    new TitleBar.TextRes(getString(R.string.title_widget)), new BoundActionListener(this)));

            // Set up premium item
            TitleBar.IconRes iconViewStyle = new TitleBar.IconRes(R.drawable.ic_vector_premium);
            TitleBar.TextRes titleViewStyle = new TitleBar.TextRes(getString(R.string.upgrade_to_premium));
            titleActions.add(new TitleBar.ButtonItem(iconViewStyle, titleViewStyle, new MultiActionListener(this, 2)));

            // Set up menu button
            TitleBar.LeftButton menuButton = new TitleBar.LeftButton(
                    new TitleBar.IconRes(R.drawable.ic_vector_menu),
                    new MainMenuClickListener(this, 1));

            // Inflated without a parent, so its root layout attributes are not applied at this
            // point.
            View middleView = LayoutInflater.from(getContext()).inflate(R.layout.v_titlebar_middle, null);

            TitleBar.Configure configure = titleBar.getConfigure();
            TitleBar bar = titleBar;
            bar.leftButton = menuButton;
            bar.middleView = middleView;
            bar.buttonItems = titleActions;
            configure.setTitleMode(2);
            configure.apply();
        }

        primaryButton.setPrimaryButtonListener(new PrimaryButtonHost(this));

        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this, 0));
        featuresGridView.setFeaturesGridViewListener(new FeaturesGridListener(this));

        // Posted so DelayedTask runs after onViewCreated and the current main-thread work have
        // finished.
        handler.post(new DelayedTask(this, 0));

        final RelativeLayout.LayoutParams messageViewLayoutParams = (RelativeLayout.LayoutParams) sideMessageView.getLayoutParams();
        // The top margin is captured once, so the insets listener adds each inset to this base
        // rather than to an already adjusted value.
        final int baseTopMargin = messageViewLayoutParams.topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(sideMessageView, new TopMarginInsetsListener(this, messageViewLayoutParams, baseTopMargin));
    }

    @Override
    public void setStorageUsage(StorageUsage storageUsage) {
        if (stopped) {
            return;
        }

        // Direct path, with no animation and no applyThemeColors call, when this is not the first
        // report or when the remote flag "ShudReflectColorWithMem" (default true) is off.
        if (!pendingAnimating || !RemoteConfigManager.getInstance().getBoolean("app", "ShudReflectColorWithMem", true)) {
            pendingAnimating = false;

            primaryButton.setStorageUsageText(storageUsage);
            primaryButton.setPrimaryColor(ThemeColorManager.getInstance(getContext()).getThemeColors(getContext()).accentColor);

            return;
        }

        // Cleared before animating so any later report takes the direct path.
        pendingAnimating = false;

        primaryButton.setStorageUsageText(storageUsage);

        ThemeColorManager.ThemeColors targetColor = ThemeColorManager.getInstance(getContext()).getThemeColors(getContext());

        // Used percent, rounded: total 128 and free 32 gives 96/128*100 = 75. A total of 0 gives
        // NaN, which Math.round turns into 0, so that case takes the no-animation branch.
        int storagePercentage = (int) Math.round((double) (storageUsage.totalSize - storageUsage.freeSize) / storageUsage.totalSize * 100);
        // At most 60 percent used: the target colors are applied at once, without animation.
        if (storagePercentage <= 60) {
            primaryButton.setStorageUsageText(storageUsage);
            primaryButton.setPrimaryColor(targetColor.accentColor);

            applyThemeColors(targetColor);

            return;
        }

        // Interpolates the whole palette from ThemeColorManager.NORMAL to the target;
        // ColorAnimationListener receives each frame, and AnimationStateListener receives the
        // set's lifecycle events.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ThemeColorManager.ThemeColorsEvaluator(), ThemeColorManager.NORMAL, targetColor);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ColorAnimationListener(this));

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(valueAnimator);
        // The set's 2000 ms duration is applied to the value animator it plays.
        animationSet.setDuration(2000);
        animationSet.addListener(new AnimationStateListener(this));
        // Kept so onStop can end the animation early.
        storageColorAnimator = animationSet;
        animationSet.start();
    }

    public void updateMessageType() {
        int messageType = MessageTypeHelper.getMessageType(getContext());
        log.debug("messageType: " + messageType);
        sideMessageView.setType(messageType);

        // Collapsed once scrolled at least 100 dp; expanded above that point.
        if (scrollView.getScrollY() >= DensityUtils.dpToPx(100)) {
            sideMessageView.collapse();
        } else {
            sideMessageView.expand();
        }
    }

    /**
     * Applies the main color to the title bar, scroll background, gradient background and status
     * bar, and the accent color to the primary button's circle; the status bar changes only while
     * an activity is attached.
     */
    public void applyThemeColors(ThemeColorManager.ThemeColors colors) {
        TitleBar.Configure configure = titleBar.getConfigure();
        titleBar.backgroundColor = colors.mainColor;
        titleBar.refresh();

        scrollView.setBackgroundColor(colors.mainColor);

        bgColorful.setColors(colors.mainColor, colors.gradientColor);
        primaryButton.setCircleColor(colors.accentColor);

        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setStatusBarColor(colors.mainColor);
        }
    }
}
