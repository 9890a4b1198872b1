/*
 * Dialog click listener whose kind code picks the action. Kind 0 passes owner, payload and the
 * click to fp1.a. Any other kind treats owner as the search engine dialog fragment and payload as
 * the engine names. It stores the chosen name in the secure_browser preferences and then refreshes
 * the activity.
 */
package app.core;

import ads_mobile_sdk.fp1;
import ads_mobile_sdk.ip1;
import ads_mobile_sdk.lw0;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object owner;
   public final Object payload;

   public DialogClickHandler(int kind, Object owner, Object payload) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0:
            fp1.a((ip1) this.owner, (lw0) this.payload, dialog, which);
            break;
         default:
            WebBrowserSettingsActivity.SearchEngineDialogFragment fragment = (WebBrowserSettingsActivity.SearchEngineDialogFragment) this.owner;
            String[] engines = (String[]) this.payload;
            WebBrowserSettingsActivity activity = (WebBrowserSettingsActivity) fragment.getActivity();
            // Does nothing when the fragment has no activity, for example after it is detached.
            if (activity != null) {
               fragment.dismissSafely(activity);
               // which indexes engines directly, so it must be a list position within the array,
               // not a button code.
               String engine = engines[which];
               SharedPreferences preferences = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
               SharedPreferences.Editor editor;
               if (preferences == null) {
                  editor = null;
               } else {
                  editor = preferences.edit();
               }

               if (editor != null) {
                  editor.putString("search_engine", engine);
                  // apply() updates the in-memory preferences at once and writes them to disk in
                  // the background.
                  editor.apply();
               }

               // Runs after the preference is stored, so the new engine is already in memory.
               activity.refreshSearchEngine();
            }
      }

   }
}
