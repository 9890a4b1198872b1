/*
 * Tools tab screen showing a tools grid, three titled feature sections and a native ad slot,
 * updated through the ToolsView callbacks. onCreateView builds the sections and hides the ad slot
 * for pro users. onViewCreated sets the title and grid listener, and onStart refreshes time-based
 * red dots on the compress items. The other callbacks update further red dots, the title bar
 * colour and the ad. The native ad presenter is created lazily, kept in nativeAd, and released
 * when the view is destroyed or the ad fails.
 */
package app.tasks3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvelix.common.ui.view.TitleBar;

import app.ads2.AdsManager;
import app.launch.ProVersionChecker;
import compat.ReceiverRegistrar;
import config.ThemeColorManager;
import mvpui.PresenterFragment;
import clipboard.ClipboardSource;
import mvp.BindPresenter;
import toolscontract.ToolsView;

import fancy.clean.ui.presenter.ToolsPresenter;
import fancy.clean.ui.view.AdvancedBottomFeaturesGridView;
import fancy.clean.ui.view.AdvancedToolsGridView;

import fancyclean.security.battery.phonemaster.R;

@BindPresenter(ToolsPresenter.class)
public class ToolsFragment extends PresenterFragment<Object> implements ToolsView {
    public TitleBar titleBar;
    public AdvancedToolsGridView toolsGridView;
    public AdvancedBottomFeaturesGridView bottomFeaturesView1;
    /**
     * Created once per fragment and attached to the tools grid in onViewCreated.
     */
    public final com.facebook.login.ToolsGridListener gridListener = new com.facebook.login.ToolsGridListener(this);
    /**
     * One listener is shared by all three bottom feature sections.
     */
    public final com.facebook.login.n_2 bottomFeaturesListener = new com.facebook.login.n_2(this);
    public AdvancedBottomFeaturesGridView bottomFeaturesView2;
    public AdvancedBottomFeaturesGridView bottomFeaturesView3;
    /**
     * Hidden for the pro version, shown otherwise.
     */
    public View nativeAdPlaceholder;
    /**
     * Null means no ad presenter exists; set by loadNativeAd and cleared on ad failure or view
     * destruction.
     */
    public AdsManager.NativeAdPresenter nativeAd;

    /**
     * The title bar takes the theme's main colour as its background and is refreshed so the change
     * is drawn.
     */
    @Override
    public final void onTitleBarChanged(ThemeColorManager.ThemeColors themeInfo) {
        titleBar.getConfigure();
        titleBar.backgroundColor = themeInfo.mainColor;
        this.titleBar.refresh();
    }

    /**
     * Returns early while detached. Each dot stays shown until its flag is stored, e.g. until a
     * wifi security scan has been recorded; a missing preferences object counts as not done, so
     * the dot shows.
     */
    @Override
    public final void refreshRedDots() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        SharedPreferences wifiPreferences = context.getSharedPreferences("wifi_security", Context.MODE_PRIVATE);
        toolsGridView.setRedDot(ReceiverRegistrar.getColor(context, R.color.red_dot), "wifi_security",
                !(wifiPreferences == null ? false : wifiPreferences.getBoolean("has_scanned_wifi_security", false)));
        SharedPreferences permissionPreferences = context.getSharedPreferences("permission_manager", Context.MODE_PRIVATE);
        toolsGridView.setRedDot(ReceiverRegistrar.getColor(context, R.color.red_dot), "permission_manager",
                !(permissionPreferences == null ? false : permissionPreferences.getBoolean("has_entered_permission_manager", false)));
    }

    /**
     * Inflates the layout, binds the views and fills three sections: advanced cleaners with rows
     * of 3, 3 and 2 items, network with 3 items, and other with 5 or 6 items. Each item has a
     * string key, an icon, an entry of the shared colour array and a title, and some colour
     * indices repeat.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        titleBar = view.findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        toolsGridView = view.findViewById(R.id.tools_grid_view);
        bottomFeaturesView1 = view.findViewById(R.id.v_bottom_features_1);
        bottomFeaturesView1.setListener(bottomFeaturesListener);

        // Both locals refer to the same first section view.
        AdvancedBottomFeaturesGridView advancedFeaturesView = this.bottomFeaturesView1;
        AdvancedBottomFeaturesGridView advancedFeaturesView2 = advancedFeaturesView;
        Context context = advancedFeaturesView2.getContext();
        advancedFeaturesView2.title.setText(context.getString(R.string.advanced_cleaners));
        advancedFeaturesView.addItem(advancedFeaturesView2.inflater, advancedFeaturesView2.line1, "similar_photos", R.drawable.ic_vector_similar_photos, AdvancedBottomFeaturesGridView.colors[0], context.getString(R.string.title_similar_photos));
        advancedFeaturesView.addItem(advancedFeaturesView2.inflater, advancedFeaturesView2.line1, "big_files_cleaner", R.drawable.ic_vector_big_files, AdvancedBottomFeaturesGridView.colors[1], context.getString(R.string.title_big_files));
        advancedFeaturesView.addItem(advancedFeaturesView2.inflater, advancedFeaturesView2.line1, "whatsapp_cleaner", R.drawable.ic_vector_whatsapp_cleaner, AdvancedBottomFeaturesGridView.colors[2], context.getString(R.string.title_whatsapp_cleaner));
        advancedFeaturesView.addItem(advancedFeaturesView2.inflater, advancedFeaturesView2.line2, "duplicate_files", R.drawable.ic_vector_duplicate_files_cleaner, AdvancedBottomFeaturesGridView.colors[3], context.getString(R.string.title_duplicate_files_cleaner));
        int[] colors = AdvancedBottomFeaturesGridView.colors;
        advancedFeaturesView.addItem(advancedFeaturesView2.inflater, advancedFeaturesView2.line2, "empty_folder_cleaner", R.drawable.ic_vector_empty_folders_cleaner, colors[4], context.getString(R.string.title_empty_folder_cleaner));
        advancedFeaturesView.addItem(advancedFeaturesView2.inflater, advancedFeaturesView2.line2, "screenshot_cleaner", R.drawable.ic_vector_screenshot_clean, colors[5], context.getString(R.string.title_screenshot_clean));
        // The third row holds the two compress items whose red dots onStart manages by these keys.
        advancedFeaturesView.addItem(advancedFeaturesView2.inflater, advancedFeaturesView2.line3, "photo_compress", R.drawable.ic_vector_photo_compress, colors[1], context.getString(R.string.title_photo_compress));
        advancedFeaturesView.addItem(advancedFeaturesView2.inflater, advancedFeaturesView2.line3, "video_compress", R.drawable.ic_vector_video_compress, colors[2], context.getString(R.string.title_video_compress));

        bottomFeaturesView2 = view.findViewById(R.id.v_bottom_features_2);
        bottomFeaturesView2.setListener(bottomFeaturesListener);

        AdvancedBottomFeaturesGridView advancedFeaturesView3 = bottomFeaturesView2;
        AdvancedBottomFeaturesGridView advancedFeaturesView4 = advancedFeaturesView3;
        Context context3 = advancedFeaturesView4.getContext();
        advancedFeaturesView4.title.setText(context3.getString(R.string.network));
        advancedFeaturesView3.addItem(advancedFeaturesView4.inflater, advancedFeaturesView4.line1, "network_speed_test", R.drawable.ic_vector_speed_test, AdvancedBottomFeaturesGridView.colors[1], context3.getString(R.string.title_network_speed_test));
        advancedFeaturesView3.addItem(advancedFeaturesView4.inflater, advancedFeaturesView4.line1, "secure_browser", R.drawable.ic_vector_secure_browser, AdvancedBottomFeaturesGridView.colors[0], context3.getString(R.string.title_secure_browser));
        advancedFeaturesView3.addItem(advancedFeaturesView4.inflater, advancedFeaturesView4.line1, "network_traffic", R.drawable.ic_vector_network_traffic, AdvancedBottomFeaturesGridView.colors[5], context3.getString(R.string.title_network_traffic));
        bottomFeaturesView3 = view.findViewById(R.id.v_bottom_features_3);
        bottomFeaturesView3.setListener(bottomFeaturesListener);

        AdvancedBottomFeaturesGridView advancedFeaturesView5 = this.bottomFeaturesView3;
        AdvancedBottomFeaturesGridView otherFeaturesView = advancedFeaturesView5;
        Context context4 = otherFeaturesView.getContext();
        otherFeaturesView.title.setText(context4.getString(R.string.other));
        advancedFeaturesView5.addItem(otherFeaturesView.inflater, otherFeaturesView.line1, "notification_cleaner", R.drawable.ic_vector_advanced_notification_clean, AdvancedBottomFeaturesGridView.colors[4], context4.getString(R.string.title_notification_clean));
        advancedFeaturesView5.addItem(otherFeaturesView.inflater, otherFeaturesView.line1, "recent_apps", R.drawable.ic_vector_advanced_recent_apps, AdvancedBottomFeaturesGridView.colors[2], context4.getString(R.string.title_recent_apps));
        advancedFeaturesView5.addItem(otherFeaturesView.inflater, otherFeaturesView.line1, "antivirus", R.drawable.ic_vector_advanced_antivirus, AdvancedBottomFeaturesGridView.colors[1], context4.getString(R.string.title_antivirus));
        advancedFeaturesView5.addItem(otherFeaturesView.inflater, otherFeaturesView.line2, "app_manager", R.drawable.ic_vector_app_manager, AdvancedBottomFeaturesGridView.colors[3], context4.getString(R.string.title_app_manager));
        advancedFeaturesView5.addItem(otherFeaturesView.inflater, otherFeaturesView.line2, "battery_info", R.drawable.ic_vector_battery_info, AdvancedBottomFeaturesGridView.colors[0], context4.getString(R.string.title_battery_info));
        // The ClipboardSource instance is obtained before asking whether the clipboard feature is
        // supported; unsupported devices get no clipboard item.
        ClipboardSource.getInstance(context4);
        if (ClipboardSource.isSupported()) {
            advancedFeaturesView5.addItem(otherFeaturesView.inflater, otherFeaturesView.line2, "clipboard_manager", R.drawable.ic_vector_clipboard_manager, AdvancedBottomFeaturesGridView.colors[5], context4.getString(R.string.title_clipboard_manager));
        }
        nativeAdPlaceholder = view.findViewById(R.id.rl_native_ad_placeholder_2);
        // Pro users never see the ad placeholder.
        nativeAdPlaceholder.setVisibility(ProVersionChecker.isProVersion(getContext()) ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * The ad presenter is destroyed and nulled before the view goes away, so a recreated view gets
     * a fresh presenter from loadNativeAd.
     */
    @Override
    public final void onDestroyView() {
        AdsManager.NativeAdPresenter nativeAdPresenter = nativeAd;
        if (nativeAdPresenter != null) {
            nativeAdPresenter.destroy();
            nativeAd = null;
        }

        super.onDestroyView();
    }

    /**
     * Shows a compress item's red dot when its last entry is more than three days old; a
     * never-stored time of 0 always shows the dot. Example: entered four days ago gives 345600000
     * ms > 259200000, so the dot shows.
     */
    @Override
    public final void onStart() {
        super.onStart();

        Context context = getContext();
        long currentTimeMillis = System.currentTimeMillis();
        // Three days in milliseconds
        long redDotInterval = 259200000L;
        AdvancedBottomFeaturesGridView advancedFeaturesView = bottomFeaturesView1;
        SharedPreferences photoPreferences = context.getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
        long lastEntryTime = photoPreferences == null ? 0L : photoPreferences.getLong("last_enter_photo_compress_time", 0L);
        boolean showPhotoRedDot = currentTimeMillis - lastEntryTime > redDotInterval;
        String photoKey = "photo_compress";
        advancedFeaturesView.setRedDotVisible(photoKey, showPhotoRedDot);
        AdvancedBottomFeaturesGridView advancedFeaturesView2 = this.bottomFeaturesView1;
        SharedPreferences videoPreferences = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        long lastVideoEntryTime = videoPreferences != null ? videoPreferences.getLong("last_enter_video_compress_time", 0L) : 0L;
        boolean showVideoRedDot = currentTimeMillis - lastVideoEntryTime > redDotInterval;
        String videoKey = "video_compress";
        advancedFeaturesView2.setRedDotVisible(videoKey, showVideoRedDot);
    }

    /**
     * Runs after onCreateView, so titleBar and toolsGridView are already bound here.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.advanced);
        configure.apply();
        toolsGridView.setAdvancedToolsGridViewListener(gridListener);
    }

    /**
     * Returns early while detached; otherwise shows or hides the game assistant dot in the red-dot
     * colour.
     */
    @Override
    public final void setGameAssistantRedDot(boolean show) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        toolsGridView.setRedDot(ReceiverRegistrar.getColor(context, R.color.red_dot), "game_assistant", show);
    }

    /**
     * Creates a presenter only when none exists, so repeated calls are no-ops until the ad fails
     * or the view is destroyed.
     */
    @Override
    public final void loadNativeAd() {
        if (nativeAd == null) {
            nativeAd = AdsManager.getInstance().createNativePresenter(new ToolsNativeAdCallback(this));
        }
    }
}
