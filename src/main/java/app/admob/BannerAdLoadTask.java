/*
 * Attaches a banner view to its container and starts one banner load for it. The banner size is
 * derived from the container's width in dp. The request gets the content URLs from
 * ContentUrlManager. A BannerLoadCallback, wrapped in an m9_2 listener, goes with the request into
 * a task submitted to a loader obtained from gt0.a.
 */
package app.admob;

import ads_mobile_sdk.dr2;
import ads_mobile_sdk.fb0_2;
import ads_mobile_sdk.gd0;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.m9_2;
import ads_mobile_sdk.ni1;
import ads_mobile_sdk.uc1;
import ads_mobile_sdk.vk_2;

import android.view.ViewGroup;

import fancy.lib.common.ui.activity.AppBaseActivity;

import app.ads2.AdsManager;
import ads.ContentUrlManager;
import logging.Logger;
import hh.a_2;
import hh.b_2;
import hh.f_2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BannerAdLoadTask implements Runnable {
	public final AdmobBannerAdProvider provider;
	public final ViewGroup container;
	public final b_2 bannerView;
    public final AppBaseActivity activity;
    public final AdsManager.BannerAdCallback callback;
	public final String adUnitId;
	public final String placement;

	public BannerAdLoadTask(AdmobBannerAdProvider admobBannerAdProvider, ViewGroup viewGroup,
                            b_2 bannerView, AppBaseActivity activity, AdsManager.BannerAdCallback bannerAdCallback,
                            String adUnitId, String placement) {
		this.provider = admobBannerAdProvider;
		this.container = viewGroup;
		this.bannerView = bannerView;
		this.activity = activity;
		this.callback = bannerAdCallback;
		this.adUnitId = adUnitId;
		this.placement = placement;
	}

	@Override
	public final void run() {
        a_2 size;
        f_2 adRequest;
        AdmobBannerAdProvider adMobBannerAdProvider = this.provider;
		ViewGroup viewGroup = this.container;
		b_2 adManagerAdView = this.bannerView;
		// The view is added before the width is read; the width comes from the container, so a
		// container with no laid-out width yields 0 dp.
		viewGroup.addView(adManagerAdView);
		float density = viewGroup.getResources().getDisplayMetrics().density;
		// Example: 1080 px at density 2.75 gives 392.7, and the int cast truncates it to 392 dp.
		int widthDp = (int) (((float) viewGroup.getWidth()) / density);
		size = a_2.g;
		size = a_2.a_3.b(widthDp, this.activity, 0);
		AdmobBannerAdProvider.LOG.debug("adContainer.width: " + viewGroup.getWidth() + ", adSize: " + size);

		f_2.a_2 builder = new f_2.a_2(this.adUnitId, size);
		Logger utilsLog = AdmobUtils.LOG;
		ContentUrlManager manager = ContentUrlManager.getInstance();
		List<String> contentUrls = manager.getContentUrls();
		// No URLs leaves the request without content URLs; one URL goes through builder.b, several
		// through builder.d.
		if (!contentUrls.isEmpty()) {
			if (contentUrls.size() == 1) {
				builder.b(contentUrls.get(0));
				utilsLog.debug("Request banner ad and add content url: " + contentUrls.get(0));
			} else {
				// LinkedHashSet drops repeated URLs but keeps the first-seen order, so [a, b, a]
				// becomes [a, b].
				Set<String> urls = new LinkedHashSet<>(contentUrls);
				builder.d(urls);
				utilsLog.debug("Request banner ad and add neighboring content urls: " + contentUrls);
			}
		}

		adRequest = builder.e();
		BannerLoadCallback loadCallback = new BannerLoadCallback(adMobBannerAdProvider, this.placement,
				this.adUnitId, this.callback);
		adManagerAdView.a();
		m9_2 adLoadListener = new m9_2(loadCallback, adManagerAdView);

		// gt0.b is checked before each of the two lookups on gt0.a. When it is true, the load is
		// aborted with IllegalStateException before anything is submitted.
		if (gt0.b) {
			throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
		}
		ni1 sdkHolder = gt0.a;
		uc1 adLoader = (uc1) ((fb0_2) sdkHolder.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).T2.get();
		if (gt0.b) {
			throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
		}
		fb0_2 requestInfo = ((fb0_2) sdkHolder.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
		dr2 adFormat = dr2.BANNER;
		Boolean bool = false;
		gd0 requestParcel = new gd0(requestInfo, adRequest, adFormat, bool, bool, adRequest);
		vk_2 loadTask = new vk_2(requestParcel, adLoadListener, true, null);
		adLoader.a(loadTask);
		// The value taken from the request parcel is stored on the banner view only after the load
		// is submitted.
		adManagerAdView.c = (wa0.h_2) requestParcel.j.get();
	}
}
