package com.facebook.appevents;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

/**
 * The app's merged lambda under an SDK name: the gallery's listener for the photo viewer's
 * (empty) result. It captures nothing, as the viewer updates the selection live, so it does nothing.
 */
public final class GalleryPhotoViewResultListener implements FragmentResultListener {
    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
    }
}
