/*
 * One callback object that serves several interfaces; three of its four methods switch on the type
 * code to choose the class the target is cast to. The mapping method either forwards to an ad
 * helper or, by default, reads the photo recycle bin rows deleted in the last seven days and
 * groups them into day buckets 1 to 7 by the days each photo has left. The toggle method writes
 * preferences for the similar-photo debug switch or the empty-folder Android/data switch and may
 * then ask for document access; the binder fills a permission guide slide, and the supplier builds
 * ad error text.
 */
package app.ui.sheetcallbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import app.launch.PermissionUtils;

import com.applovin.impl.m5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity;
import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;

import fancyclean.security.battery.phonemaster.R;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.List;

import app.recyclebin.RecycleBinPhotoDao;

import app.dao.DatabaseWrapper;

import app.database.ClipboardDbHelper;

import collection.CollectionUtils2;

import adsdk.AdError;

import utils.ScreenUtils;

import photorecycle.RecycleBinPhotoManager;

import photomodel.RecycleBinDayGroup;

import functions.Mapper;

import transform.Transformer;

import suppliers.ValueSupplier;

public final class MultiTaskCallback implements com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleButtonClickListener, Mapper,
        Transformer, com.welvelix.common.ui.dialog.PermissionGuideDialog.Slide.ViewBinder, ValueSupplier {
    /**
     * The type selects the branch in apply, c and get; the target must be an instance of the class
     * that branch casts to.
     */
    public final int type;
    public final Object target;

    public MultiTaskCallback(Object t, int type) {
        this.type = type;
        target = t;
    }

    @Override
    public Object apply(Object t) {
        switch (type) {
            case 1: {
                // Type 1 passes the target and the argument straight to a static AppLovin helper
                // and returns its result.
                return AppLovinNativeAdImpl.s((AppLovinNativeAdImpl) target, (m5_2) t);
            }
            default: {
                RecycleBinPhotoManager manager = ((PhotoRecycleBinPresenter) target).recycleBinManager;

                // nowMills, read before the query, drives the day buckets; nowTime, read just
                // after it, bounds the query window.
                long nowMills = System.currentTimeMillis();

                SparseArray<List<RecycleBinPhoto>> photoSparseArray = new SparseArray<>();
                DatabaseWrapper databaseWrapper = manager.databaseWrapper;

                List<RecycleBinPhoto> recycleBinPhotoList = new ArrayList<>();

                long nowTime = System.currentTimeMillis();
                // The window is 7 * 86400000 ms back from now; the selection includes the lower
                // bound and excludes the upper one.
                long sevenDaysAgoTime = nowTime - 7 * 86400000L;
                ClipboardDbHelper dbHelper = (ClipboardDbHelper) databaseWrapper.dbHelper;
                String startTimeString = String.valueOf(sevenDaysAgoTime);
                String endTimeString = String.valueOf(nowTime);
                // try-with-resources closes the cursor even if a row conversion throws; a null or
                // empty cursor leaves the list empty.
                try (Cursor cursor = dbHelper.getReadableDatabase().query("photo_recycle_bin", null, "deleted_time >= ? AND deleted_time < ?",
                        new String[]{startTimeString, endTimeString}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            RecycleBinPhoto result = RecycleBinPhotoDao.toRecycleBinPhoto(cursor);
                            recycleBinPhotoList.add(result);
                        } while (cursor.moveToNext());
                    }
                }

                // Group the photos by the days they have left in the bin
                for (RecycleBinPhoto photo : recycleBinPhotoList) {
                    long deletedTimeMillis = photo.deletedTime;
                    long elapsedTime = nowMills - deletedTimeMillis;
                    // Days left is 7 minus whole days elapsed, truncated: a photo deleted 2.5 days
                    // ago gives 2 elapsed days and lands in bucket 5, and one deleted 20 hours ago
                    // gives 0 and lands in bucket 7.
                    int recentDayCount = 7 - (int) (elapsedTime / 86400000L);
                    // Buckets below 1 are dropped; a photo deleted exactly 7 days before nowMills
                    // gives 0 and is not listed.
                    if (recentDayCount > 0) {
                        List<RecycleBinPhoto> result = photoSparseArray.get(recentDayCount, null);
                        if (result == null) {
                            result = new ArrayList<>();
                            photoSparseArray.put(recentDayCount, result);
                        }
                        result.add(photo);
                    }
                }

                List<RecycleBinDayGroup> photoGroupList = new ArrayList<>();
                // Groups come out in ascending order from 1 to 7, so the one with the fewest days
                // left is first, and days with no photos are skipped.
                for (int i = 1; i <= 7; i++) {
                    List<RecycleBinPhoto> photosList = photoSparseArray.get(i);
                    if (CollectionUtils2.isEmpty(photosList)) {
                        continue;
                    }
                    photoGroupList.add(new RecycleBinDayGroup(i, photosList));
                }
                return photoGroupList;
            }
        }

    }

    @Override
    public void b(View itemBackground) {
        // Colors the slide's background panel and shows the slide's app icon; no type check is
        // made, so the target must be a permission slide.
        PermissionUtils.PermissionSlide slide = (PermissionUtils.PermissionSlide) target;


        ImageView bgImageView = itemBackground.findViewById(R.id.iv_background_panel);
        bgImageView.setColorFilter(slide.getSlideBackgroundColor());


        ImageView appIconImageView = itemBackground.findViewById(R.id.iv_app);
        appIconImageView.setImageDrawable(slide.getSlideIcon());
    }


    @Override
    public void c(int position, boolean isOn) {
        SharedPreferences.Editor editor;
        switch (type) {
            case 0: {
                SimilarPhotoDeveloperActivity activity = (SimilarPhotoDeveloperActivity) target;
                // Only the switch at position 1 is stored, under "show_debug_info" in the
                // "similar_photo" preferences; other positions do nothing.
                if (position == 1) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("show_debug_info", isOn);
                        editor.apply();
                    }
                }
                break;
            }
            default: {
                EmptyFolderSettingsActivity activity = (EmptyFolderSettingsActivity) target;
                // Position 11 is the Android/data scan switch; clicks at other positions are
                // ignored.
                if (position == 11) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("need_to_scan_android_folder_v2", isOn);
                        editor.apply();
                    }
                    // Reset last scan folder time
                    SharedPreferences preferences = activity.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
                    if (preferences == null) {
                        editor = null;
                    } else {
                        editor = preferences.edit();
                    }
                    if (editor != null) {
                        // Zero clears the stored last scan time whenever the switch changes, in
                        // either direction.
                        editor.putLong("last_scan_folder_time", 0L);
                        editor.apply();
                    }

                    // The document-access dialog is shown only when the switch is turned on under
                    // API 30 or later without the Android/data document permission; turning it
                    // off, or running on older systems, returns here.
                    if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isOn) || ScreenUtils.hasAndroidDataDocumentPermission(activity)) {
                        return;
                    }

                    EmptyFolderSettingsActivity.RequireDocumentApiForAndroidDataDialogFragment dialogFragment = new EmptyFolderSettingsActivity.RequireDocumentApiForAndroidDataDialogFragment();
                    dialogFragment.showSafely(activity, "RequireDocumentApiForAndroidDataDialogFragment");
                }
                break;
            }
        }
    }

    @Override
    public Object get() {
        switch (type) {

            default: {
                // The default text embeds the network ad unit id; type 5 instead passes the ad
                // error to a static helper and returns its result.
                return "Fail to load interstitial (Can't find reserved ad by network ad unit id - " + ((NetworkAdUnit) target).getId() + ")";
            }
            case 5: {
                return AdRequest.m((AdError) target);
            }
        }
    }
}
