/*
 * Holds one target object and acts, depending on what it holds, as one of four things: a click
 * handler that opens the network speed test screen, or a dispatcher that passes load data to a
 * source listener. It can also be an edit-text receiver for content from an input method, or a
 * supplier of a network load failure message. Each method casts the target to its own type, so an
 * instance only serves the role matching what its constructor stored.
 */
package app.crypto.serializers;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import core.StringConcat;

import events.Listeners;

import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

import java.io.IOException;

import load.LoadData;
import load.LoadInfo;

import logging.MessageSupplier;

import recommend.RecommendClickListener;
import recommend.RecommendedFeature;

import source.SourceListener;

public final class NetworkSpeedEntry implements Listeners.Event, MessageSupplier, RecommendClickListener {
    public final Object target;

    @Override
    public void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) this.target;
        Context context = feature.context;
        Intent intent = new Intent(context, PrepareNetworkSpeedTestActivity.class);
        // Starting from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void invoke(Object object) {
        LoadData data = (LoadData) this.target;
        SourceListener listener = (SourceListener) object;
        listener.onLoadData(data);
    }

    /**
     * Only the load data is kept; the dispatcher, info, error and flag arguments are dropped.
     */
    public NetworkSpeedEntry(SourceListener.Dispatcher event, LoadInfo info, LoadData data, IOException error, boolean flag) {
        super();
        this.target = data;
    }

    public NetworkSpeedEntry(Object target) {
        super();
        this.target = target;
    }

    /**
     * Returns true only when no receiver leaves content over. A failed permission request returns false before
     * anything is inserted.
     */
    public boolean insertContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        // The target must be the edit text here, which receives the content through ViewCompat.
        AppCompatEditText editText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag bit 1 asks for permission on the content before it is handed over.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            }
            catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            // unwrap gives the platform input content object, stored as a Parcelable under the
            // extra key so receivers can reach it.
            Parcelable parcelable = (Parcelable) contentInfo.unwrap();
            // Copying keeps the caller's bundle unchanged while the content info is added as an
            // extra.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The content becomes a single-item clip holding the content URI with its description, and
        // the builder below adds the link URI and extras.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // Source value 2 is SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(editText, builder.build()) == null;
    }

    @Override
    public final Object get() {
        // With target "wifi" this returns "Network (wifi) load fail!".
        return StringConcat.concat("Network (", (String) this.target, ") load fail!");
    }
}
