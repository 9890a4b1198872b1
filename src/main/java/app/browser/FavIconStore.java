/*
 * Locates cached favicon files. getFavIconFile maps a URL to a name through
 * SizeFormatter.toFileName and places it under secure_browser/fav_icon in the app's external files
 * directory.
 */
package app.browser;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import utils.SizeFormatter;

import logging.Logger;

public final class FavIconStore {
   public static final Logger logger = Logger.forClass(FavIconStore.class);
   public static volatile FavIconStore instance;

   public FavIconStore() {
   }

   /**
    * Returns null for an empty URL or when no name can be derived. No directories are created
    * here, and the returned file may not exist.
    */
   public static File getFavIconFile(Context context, String url) {
      if (!TextUtils.isEmpty(url)) {
         String fileName = SizeFormatter.toFileName(url);
         if (fileName != null) {
            File filesDir = context.getExternalFilesDir(null);
            File browserDir = new File(filesDir, "secure_browser");
            File favIconDir = new File(browserDir, "fav_icon");
            return new File(favIconDir, fileName);
         }
      }

      return null;
   }

   public static FavIconStore getInstance() {
      if (instance == null) {
         synchronized (FavIconStore.class) {
            if (instance == null) {
               instance = new FavIconStore();
            }
         }
      }
      return instance;
   }
}
