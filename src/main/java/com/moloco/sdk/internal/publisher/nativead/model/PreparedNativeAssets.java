/*
 * Holds a native ad's prepared assets: maps for data, images, titles and videos, plus a list of
 * failed assets. getDataText and getImageUri look up an entry by id and return its text or Uri.
 * equals, hashCode and toString cover all five collections, so two instances with equal contents
 * are equal. The constructor also passes a kind-0 SwitchableHashSupplier to l.b; that supplier
 * combines the four maps but not the list.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import t90.l;

public final class PreparedNativeAssets {

    @NotNull
    public final LinkedHashMap data;

    @NotNull
    public final LinkedHashMap images;

    @NotNull
    public final LinkedHashMap titles;

    @NotNull
    public final LinkedHashMap videos;

    /**
     * Kept as a list rather than a map, so lookups by id never reach it.
     */
    @NotNull
    public final ArrayList failedAssets;

    /**
     * The collections are stored as passed, with no copy. Later changes by the caller show through
     * in lookups, equals and hashCode.
     */
    public PreparedNativeAssets(@NotNull LinkedHashMap data, @NotNull LinkedHashMap images, @NotNull LinkedHashMap titles, @NotNull LinkedHashMap videos, @NotNull ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        l.b(new SwitchableHashSupplier(this, 0));
    }

    @Nullable
    public final String getDataText(int id) {
        // The int id is boxed to Integer for get, so keys must be Integer to match. An absent id
        // returns null, and a stored value of another type throws ClassCastException at the cast.
        NativeAsset.Data val = (NativeAsset.Data) this.data.get(id);
        if (val != null) {
            return val.value;
        }
        return null;
    }

    @Nullable
    public final Uri getImageUri(int id) {
        // Same lookup as getDataText, against images. An absent id gives null rather than an
        // exception.
        NativeAsset.Image val = (NativeAsset.Image) this.images.get(id);
        if (val != null) {
            return val.uri;
        }
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The same reference is equal at once. Otherwise other must be a PreparedNativeAssets
        // whose five collections each compare equal. They are checked in field order, stopping at
        // the first mismatch.
        if (this != other) {
            return other instanceof PreparedNativeAssets
                && this.data.equals(((PreparedNativeAssets) other).data)
                && this.images.equals(((PreparedNativeAssets) other).images)
                && this.titles.equals(((PreparedNativeAssets) other).titles)
                && this.videos.equals(((PreparedNativeAssets) other).videos)
                && this.failedAssets.equals(((PreparedNativeAssets) other).failedAssets);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes with multiplier 31 in field order, as (((d*31+i)*31+t)*31+v)*31+f.
        // Example: d=1, i=2, t=3, v=4, f=5 gives 33, then 1026, then 31810, then 986115. Larger
        // values wrap around in int arithmetic.
        return this.failedAssets.hashCode()
            + (
                (
                        (
                                (
                                        (this.data.hashCode() * 31
                                            + this.images.hashCode())
                                            * 31)
                                    + this.titles.hashCode())
                            * 31
                    )
                    + this.videos.hashCode()
            )
            * 31;
    }

    @Override
    @NotNull
    public final String toString() {
        return "PreparedNativeAssets(data=" + this.data + ", images=" + this.images + ", titles=" + this.titles + ", videos=" + this.videos + ", failedAssets=" + this.failedAssets + ')';
    }
}
