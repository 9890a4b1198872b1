package com.ironsource.sdk.controller;

import android.content.Context;
import android.graphics.Bitmap;

import app.browser.FavIconStore;

import java.io.File;

import utils.ScreenUtils;

/**
 * The app's merged runnable under an SDK name: saves a page's fav icon where FavIconStore looks
 * for it.
 */
public final class SaveFavIconTask implements Runnable {
    public final Context context;
    public final String url;
    public final Bitmap bitmap;

    public SaveFavIconTask(Context context, String url, Bitmap bitmap) {
        this.context = context;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        File file = FavIconStore.getFavIconFile(context, url);
        if (file != null && !ScreenUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG)) {
            FavIconStore.logger.error("Fail to save fav icon, url: " + url, null);
        }
    }
}
