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

import ads.MessageSupplier;

import app.core.TripleConcat;

import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

import app.crypto.serializers.b_2;

import j3.r0_2;

import java.io.IOException;

import recommend.RecommendClickListener;
import recommend.RecommendedFeature;

/**
 * The single target field holds whatever the chosen constructor stored. Each callback casts it to
 * its own type, so only the callback matching that constructor can run.
 */
public final class NetworkSpeedEntry implements c30.q_2.a_2, MessageSupplier, RecommendClickListener {
    public final Object target;

    @Override
    public void onClick(View view) {
        // Throws ClassCastException unless this instance was built around a RecommendedFeature.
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
        s30.v_2 data = (s30.v_2) this.target;
        b_2 listener = (b_2) object;
        listener.t(data);
    }

    /**
     * Only data is kept; the event, info, error and flag arguments are dropped.
     */
    public NetworkSpeedEntry(b_2.a_2 event, s30.s_2 info, s30.v_2 data, IOException error, boolean flag) {
        super();
        this.target = data;
    }

    public NetworkSpeedEntry(Object target) {
        super();
        this.target = target;
    }

    /**
     * Returns true only when r0_2.j returns null. A failed permission request returns false before
     * anything is inserted.
     */
    public boolean insertContent(l3.f_2 contentInfo, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag bit 1 asks for permission on the content before it is handed over.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.a.c();
            }
            catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable parcelable = (Parcelable) contentInfo.a.a();
            // Copies the caller's bundle instead of writing into it; a null bundle becomes an
            // empty one.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        l3.f_2.c_2 impl = contentInfo.a;
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.b()));
        j3.e_2.b_2 builder;
        // From API 31 the j3.e_2.a_2 builder is used; below that the fields of j3.e_2.c_2 are set
        // directly. Both paths get source value 2.
        if (sdkInt >= 31) {
            builder = new j3.e_2.a_2(clipData, 2);
        } else {
            j3.e_2.c_2 compatBuilder = new j3.e_2.c_2();
            builder = compatBuilder;
            compatBuilder.a = clipData;
            compatBuilder.b = 2;
        }
        builder.a(impl.d());
        builder.setExtras(bundle);
        return r0_2.j(editText, builder.build()) == null;
    }

    @Override
    public final Object get() {
        // Target must be a String: "wifi" gives "Network (wifi) load fail!".
        return TripleConcat.concat("Network (", (String) this.target, ") load fail!");
    }
}
