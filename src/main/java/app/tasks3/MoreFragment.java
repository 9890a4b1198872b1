/*
 * Shows the More tab's header, a menu list and a native-ad slot. onViewCreated builds list items
 * with ids 0, 2, 4, 5 and optionally 6, all routed to one MoreMenuListener that branches on the
 * id. The windmill fan rotates between onStart and onStop. When the presenter calls
 * loadSavedSpace, the stored saved-space sum counts up on screen over one second, and a native ad
 * presenter is created if none exists; onDestroy releases it.
 */
package app.tasks3;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvelix.common.ui.thinklist.ThinkList;

import app.ads2.AdsManager;
import compat.ReceiverRegistrar;
import app.launch.AppPreferencesStore;
import app.launch.ProVersionChecker;
import config.ThemeColorManager;
import contract.MoreView;

import fancy.clean.ui.presenter.MorePresenter;
import fancy.clean.ui.view.Windmill;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import mvp.BindPresenter;
import mvpui.PresenterFragment;
import nativead.MoreNativeAdListener;
import thinkitem.MoreItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;
import androidx.core.view.ViewCompat;

/**
 * "More" tab: premium / remove ads, settings, like the app, mail us and,
 * when developer mode is on, the developer console.
 */
@BindPresenter(MorePresenter.class)
public class MoreFragment extends PresenterFragment<Object> implements MoreView {
    /**
     * The insets listener resizes its height, and theme changes recolor it.
     */
    public RelativeLayout headerLayout;
    public Windmill windmill;
    public TextView savedSpaceText;
    public ThinkList thinkList;
    public RelativeLayout adPlaceholder;

    /**
     * Null until loadSavedSpace creates it; it is cleared again on ad failure by
     * HideViewOnDismissCallback and in onDestroy, and the null check in loadSavedSpace keeps at
     * most one presenter alive.
     */
    public AdsManager.NativeAdPresenter nativeAd;

    /**
     * One instance handles every menu item and tells them apart by the id given to MoreItem.
     */
    public final MoreMenuListener menuListener = new MoreMenuListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        headerLayout = view.findViewById(R.id.rl_header);
        windmill = view.findViewById(R.id.windmill);
        savedSpaceText = view.findViewById(R.id.tv_saved_space_size);
        thinkList = view.findViewById(R.id.tl_main);
        adPlaceholder = view.findViewById(R.id.rl_native_ad_placeholder_2);

        boolean forProVersion = ProVersionChecker.isPro(getContext());

        // Pro users get no ad slot.
        adPlaceholder.setVisibility(forProVersion ? View.GONE : View.VISIBLE);

        return view;
    }

    @Override
    public void onThemeChanged(ThemeColorManager.ThemeColors themeColors) {
        headerLayout.setBackgroundColor(themeColors.mainColor);
    }

    @Override
    public void onDestroy() {
        // Released and cleared so no presenter outlives the fragment.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Restart the endless windmill rotation
        Windmill windmill = this.windmill;
        Animator rotateAnimator = windmill.rotateAnimator;
        if (rotateAnimator != null) {
            // Any previous animator is cancelled first, so two animators never rotate the fan at
            // once.
            rotateAnimator.cancel();
        }
        // 0 to 360 degrees over 5000 ms with a linear interpolator gives a steady 72 degrees per
        // second, repeating until onStop.
        windmill.rotateAnimator = ObjectAnimator.ofFloat(windmill.fanImage, View.ROTATION, 0.0F, 360.0F);
        windmill.rotateAnimator.setDuration(5000L);
        windmill.rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        windmill.rotateAnimator.setInterpolator(new LinearInterpolator());
        windmill.rotateAnimator.start();
    }

    @Override
    public void onStop() {
        // Stop the windmill rotation
        Windmill windmill = this.windmill;
        Animator rotateAnimator = windmill.rotateAnimator;
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            // Cleared so the next onStart sees no leftover animator.
            windmill.rotateAnimator = null;
        }

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<ThinkItem> thinkItemList = new ArrayList<>();

        Context context = getContext();
        // Every item icon is tinted with colorPrimary.
        int iconColor = ReceiverRegistrar.getColor(context, R.color.colorPrimary);
        // Set up premium / removing ads item
        boolean forProVersion = ProVersionChecker.isPro(context);
        // Id 0 sends clicks to the upgrade screen; only the label and icon differ between pro and
        // non-pro users.
        ThinkItem itemPremium = new MoreItem(context, 0, getString(forProVersion ? R.string.my_premium : R.string.remove_ads));
        itemPremium.setIcon(forProVersion ? R.drawable.ic_vector_premium : R.drawable.ic_vector_remove_ads);
        itemPremium.setIconColorFilter(iconColor);
        // The discount tag appears only for non-pro users, and it is hidden when the discount
        // string is empty.
        if (!forProVersion) {
            String discountText = getString(R.string.discount);
            int discountColor = ReceiverRegistrar.getColor(context, R.color.red_dot);
            AppCompatTextView extraTextView = itemPremium.extraTextView;
            if (extraTextView != null) {
                if (TextUtils.isEmpty(discountText)) {
                    extraTextView.setVisibility(View.GONE);
                } else {
                    extraTextView.setVisibility(View.VISIBLE);
                    extraTextView.setText(discountText);
                    extraTextView.setBackgroundTintList(ColorStateList.valueOf(discountColor));
                }
            }
        }
        itemPremium.setThinkItemClickListener(menuListener);
        thinkItemList.add(itemPremium);

        // Set up settings item
        ThinkItem itemSettings = new MoreItem(context, 2, getString(R.string.settings));
        itemSettings.setIcon(R.drawable.ic_vector_setting);
        itemSettings.setIconColorFilter(iconColor);
        itemSettings.setThinkItemClickListener(menuListener);
        thinkItemList.add(itemSettings);

        // Set up "I like the app" item
        ThinkItem itemLikeApp = new MoreItem(context, 4, getString(R.string.item_text_i_like_the_app, getString(R.string.app_name)));
        itemLikeApp.setIcon(R.drawable.ic_vector_like);
        itemLikeApp.setIconColorFilter(iconColor);
        itemLikeApp.setThinkItemClickListener(menuListener);
        thinkItemList.add(itemLikeApp);

        // Set up mail us item
        ThinkItem itemMail = new MoreItem(context, 5, getString(R.string.mail_us));
        itemMail.setIcon(R.drawable.ic_vector_mail);
        itemMail.setIconColorFilter(iconColor);
        itemMail.setThinkItemClickListener(menuListener);
        thinkItemList.add(itemMail);

        // Developer console item, only when developer mode is on
        if (AppPreferencesStore.isDeveloperModeEnabled(context)) {
            ThinkItem developerItem = new MoreItem(getActivity(), 6, "Developer Console");
            developerItem.setIcon(R.drawable.ic_vector_bug);
            developerItem.setIconColorFilter(iconColor);
            developerItem.setThinkItemClickListener(menuListener);
            thinkItemList.add(developerItem);
        }

        ThinkItemAdapter mMainItemAdapter = new ThinkItemAdapter(thinkItemList);
        thinkList.setAdapter(mMainItemAdapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
        // The height is read once so InsetsHeightListener always adds the inset to the original
        // value.
        final int baseHeight = layoutParams.height;
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsHeightListener(this, layoutParams, baseHeight));
    }

    @Override
    public void loadSavedSpace() {
        Context context = getContext();
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            // Stays 0 when the prefs or the key are missing, so the counter then shows zero
            // throughout.
            long savedSpace = 0L;
            if (sharedPreferences != null) {
                savedSpace = sharedPreferences.getLong("saved_space_sum", 0L);
            }

            // The animator runs from 0 to 1 over 1000 ms with deceleration; the update listener
            // shows that fraction of the total, e.g. 0.5 of 1,000 gives 500, and the end listener
            // writes the exact total.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new SavedSpaceUpdateListener(this, savedSpace));
            valueAnimator.addListener(new SavedSpaceAnimatorListener(this, savedSpace));
            valueAnimator.start();
        }

        // Created only when none exists, so repeated calls don't stack presenters.
        if (nativeAd == null) {
            AdsManager adsManager = AdsManager.getInstance();
            nativeAd = adsManager.createNativePresenter(new MoreNativeAdListener(this));
        }
    }
}
