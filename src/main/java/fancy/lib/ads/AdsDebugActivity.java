/*
 * Debug screen that builds five fixed lists of rows in onCreate: general ad settings, consent
 * (UMP), ad unit ids, the current ad segment, and native fallbacks. Toggle rows take their
 * starting state from the "ad_config" SharedPreferences and share one AdsToggleListener, and
 * clickable rows share one DebugItemClickListener. Each row gets an integer id in its constructor.
 * The ids on rows with a listener are all different: 1–6, 11, 21 and 22 for toggles, and 7, 12,
 * 13, 23 and 24 for clicks. Display-only rows reuse 0 and 1. TcStringDialogFragment shows a TC
 * string passed in its arguments and offers a Copy button.
 */
package fancy.lib.ads;

import app.ads2.AdUnitConfig;
import app.ads2.AdsManager;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import fancyclean.security.battery.phonemaster.R;

import app.ui.callbacks.AdsToggleListener;

import adsegment.AdSegment;
import adsegment.AdSegmentManager;

import apputil.BuildConfigHelper;

import adsdebug.CopyTcStringListener;
import adsdebug.DebugItemClickListener;
import adsdebug.TitleBarBackListener;
import adsdebug.UmpHelper;

import java.util.ArrayList;

import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

import presenter.Presenter;

public class AdsDebugActivity extends ThemedBaseActivity<Presenter> {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * One instance serves every toggle row on the screen, including Test UMP and the two
     * force-native toggles in the last list.
     */
    public final AdsToggleListener toggleListener = new AdsToggleListener(this, 2);
    /**
     * One instance handles the clickable rows: the mediation console, Reset UMP, TCString and the
     * two Show Native rows.
     */
    public final DebugItemClickListener itemClickListener = new DebugItemClickListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ads_debug);

        final TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle("Ads Debug");
        configure.setBackClickListener(new TitleBarBackListener(this, 0));
        configure.apply();

        ArrayList list = new ArrayList();

        DebugInfoItem adItem = new DebugInfoItem(this, 1, "AdTiny");
        adItem.setValue("1.6.0");
        list.add(adItem);

        DebugInfoItem mediationItem = new DebugInfoItem(this, 0, "Mediation");
        mediationItem.setValue("admob");
        list.add(mediationItem);

        SharedPreferences prefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        // When the key is missing the toggle starts off, and the null check also makes it start
        // off.
        boolean isAdsDisabled = prefs != null && prefs.getBoolean("is_ads_disabled", false);
        ThinkToggleItem disableAds = new ThinkToggleItem(this, 1, "Disable Ads", isAdsDisabled);
        AdsToggleListener listener = toggleListener;
        disableAds.setToggleButtonClickListener(listener);
        list.add(disableAds);

        // The same "ad_config" file is fetched again before each read, and each toggle reads its
        // own key from it.
        prefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        boolean showForPro = prefs != null && prefs.getBoolean("show_ads_for_pro_users", false);
        ThinkToggleItem showAdsForPro = new ThinkToggleItem(this, 2, "Show Ads for Pro Users", showForPro);
        showAdsForPro.setToggleButtonClickListener(listener);
        list.add(showAdsForPro);

        boolean isDebug = BuildConfigHelper.isDebug();
        prefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        // Unlike the toggles above, this one falls back to the build's debug flag when the key is
        // missing. A debug build with nothing stored shows Use Test Ads on, and a release build
        // shows it off. Toast Ad Info below follows the same rule.
        boolean useTestAds = prefs != null ? prefs.getBoolean("is_test_ads_enabled", isDebug) : isDebug;
        ThinkToggleItem testAds = new ThinkToggleItem(this, 3, "Use Test Ads", useTestAds);
        testAds.setToggleButtonClickListener(listener);
        list.add(testAds);

        prefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        boolean ignoreInterval = prefs != null && prefs.getBoolean("is_ignore_ads_interval_enabled", false);
        ThinkToggleItem ignoreInterval2 = new ThinkToggleItem(this, 4, "Ignore Ads Interval", ignoreInterval);
        ignoreInterval2.setToggleButtonClickListener(listener);
        list.add(ignoreInterval2);

        prefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        boolean ignoreAppOpen = prefs != null && prefs.getBoolean("ignore_app_open_back_to_front_interval", false);
        ThinkToggleItem ignoreAppOpen2 = new ThinkToggleItem(this, 5, "Ignore AppOpen BackToFront Interval", ignoreAppOpen);
        ignoreAppOpen2.setToggleButtonClickListener(listener);
        list.add(ignoreAppOpen2);

        isDebug = BuildConfigHelper.isDebug();
        prefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        boolean toastAd = prefs != null ? prefs.getBoolean("toast_ad_info", isDebug) : isDebug;
        ThinkToggleItem toastAd2 = new ThinkToggleItem(this, 6, "Toast Ad Info", toastAd);
        toastAd2.setToggleButtonClickListener(listener);
        list.add(toastAd2);

        // Unlike the toggles above, the mediation console row opens something when clicked (id 7)
        // and has no on/off state.
        ThinkItem mediationDebug = new DebugInfoItem(this, 7, "Mediation Debug Console");
        mediationDebug.setThinkItemClickListener(itemClickListener);
        list.add(mediationDebug);

        ThinkList listView = findViewById(R.id.tlv_ads);
        listView.setAdapter(new ThinkItemAdapter(list));

        ArrayList umpList = new ArrayList();

        // The Test UMP state is read through UmpHelper, not straight from the "ad_config" keys
        // used above.
        boolean testUmp = UmpHelper.isTestUmpEnabled(this);
        ThinkToggleItem ump = new ThinkToggleItem(this, 11, "Test UMP", testUmp);
        ump.setToggleButtonClickListener(listener);
        umpList.add(ump);

        DebugInfoItem canRequestAds = new DebugInfoItem(this, 1, "Can Request Ads by UMP");
        // Read only once when the screen is created, so after Reset UMP this row keeps showing the
        // old True/False until the activity is created again.
        canRequestAds.setValue(UserMessagingPlatform.getConsentInformation(this).canRequestAds() ? "True" : "False");
        umpList.add(canRequestAds);

        ThinkItem resetUmp = new DebugInfoItem(this, 12, "Reset UMP");
        resetUmp.setThinkItemClickListener(itemClickListener);
        umpList.add(resetUmp);

        ThinkItem tcString = new DebugInfoItem(this, 13, "TCString");
        tcString.setThinkItemClickListener(itemClickListener);
        umpList.add(tcString);

        ThinkList umpListView = findViewById(R.id.tlv_ump);
        umpListView.setAdapter(new ThinkItemAdapter(umpList));

        ArrayList unitList = new ArrayList();

        // When AdsManager has no config, every unit row shows the literal "Null" instead of an ad
        // unit id.
        AdUnitConfig adUnitConfig = AdsManager.getInstance().config;

        ThinkItem interUnit = new DebugInfoItem(this, 1, "Interstitial");
        String interstitial = adUnitConfig != null ? adUnitConfig.interstitialAdUnitId : "Null";
        interUnit.setComment(interstitial);
        unitList.add(interUnit);

        ThinkItem nativeUnit = new DebugInfoItem(this, 1, "Native");
        String nativ = adUnitConfig != null ? adUnitConfig.nativeAdUnitId : "Null";
        nativeUnit.setComment(nativ);
        unitList.add(nativeUnit);

        String appOpen = adUnitConfig != null ? adUnitConfig.appOpenAdUnitId : "Null";
        ThinkItem appOpenUnit = new DebugInfoItem(this, 1, "AppOpen");
        appOpenUnit.setComment(appOpen);
        unitList.add(appOpenUnit);

        ThinkItem bannerUnit = new DebugInfoItem(this, 1, "Banner");
        String banner = adUnitConfig != null ? adUnitConfig.bannerAdUnitId : "Null";
        bannerUnit.setComment(banner);
        unitList.add(bannerUnit);

        ThinkItem rewardedUnit = new DebugInfoItem(this, 1, "Rewarded");
        String rewarded = adUnitConfig != null ? adUnitConfig.rewardedAdUnitId : "Null";
        rewardedUnit.setComment(rewarded);
        unitList.add(rewardedUnit);

        ThinkList unitListView = findViewById(R.id.tlv_units);
        unitListView.setAdapter(new ThinkItemAdapter(unitList));

        ArrayList segmentList = new ArrayList();

        // With no current segment, the name row shows "Null" and the ECPM row shows "NA".
        AdSegment segment = AdSegmentManager.getInstance().currentSegment;

        DebugInfoItem segmentItem = new DebugInfoItem(this, 1, "Current Segment");
        String segmentValue = segment != null ? segment.name : "Null";
        segmentItem.setValue(segmentValue);
        segmentList.add(segmentItem);

        DebugInfoItem ecpmItem = new DebugInfoItem(this, 1, "Current Segment ECPM");
        // The ECPM is shown as a dollar sign joined to however ecpm turns into a string, with no
        // rounding or formatting applied here.
        String ecpmValue = segment != null ? "$" + segment.ecpm : "NA";
        ecpmItem.setValue(ecpmValue);
        segmentList.add(ecpmItem);

        ThinkList segmentListView = findViewById(R.id.tlv_segment);
        segmentListView.setAdapter(new ThinkItemAdapter(segmentList));

        ArrayList fallbackList = new ArrayList();

        prefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        boolean nativeAppOpen = prefs != null && prefs.getBoolean("force_native_app_open", false);
        // The app-open toggle comes first in the list but has id 22, and the interstitial toggle
        // below has 21, so list order does not follow id order.
        ThinkToggleItem appOpenToggle = new ThinkToggleItem(this, 22, "Force Native AppOpen", nativeAppOpen);
        appOpenToggle.setToggleButtonClickListener(listener);
        fallbackList.add(appOpenToggle);

        prefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        boolean nativeInterstitial = prefs != null && prefs.getBoolean("force_native_interstitial", false);
        ThinkToggleItem interToggle = new ThinkToggleItem(this, 21, "Force Native Interstitial", nativeInterstitial);
        interToggle.setToggleButtonClickListener(listener);
        fallbackList.add(interToggle);

        // The Show Native rows (ids 23 and 24) are click actions rather than toggles, next to the
        // force toggles that read the "force_native_*" keys.
        ThinkItem showInter = new DebugInfoItem(this, 23, "Show Native Interstitial");
        showInter.setThinkItemClickListener(itemClickListener);
        fallbackList.add(showInter);

        ThinkItem showAppOpen = new DebugInfoItem(this, 24, "Show Native AppOpen");
        showAppOpen.setThinkItemClickListener(itemClickListener);
        fallbackList.add(showAppOpen);

        ThinkList fallbackListView = findViewById(R.id.tlv_native_fallback);
        fallbackListView.setAdapter(new ThinkItemAdapter(fallbackList));
    }

    /**
     * Declared static so the fragment framework can create it again after a configuration change,
     * because an inner class could not be built without an outer instance.
     */
    public static class TcStringDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AdsDebugActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Whoever shows the dialog must set an arguments bundle; if there is none this call
            // throws, and if "tcString" is missing the message is null.
            String tcString = getArguments().getString("tcString");

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.title = "TCString";
            builder.message = tcString;
            builder.neutralButtonText = "Copy";
            // The Copy button gets the same string shown as the message, while OK has no listener
            // of its own.
            builder.neutralButtonListener = new CopyTcStringListener(this, tcString);
            builder.positiveButtonText = "OK";
            builder.positiveButtonListener = null;
            builder.cancelable = true;
            return builder.create();
        }
    }
}
