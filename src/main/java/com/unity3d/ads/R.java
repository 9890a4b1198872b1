package com.unity3d.ads;

public final class R {
    public static final class style {
        public static final int Theme_UnityAds_FullScreen_TransparentNav;

        static {
            Theme_UnityAds_FullScreen_TransparentNav = 2131952446;
        }

        private style() {
        }
    }

    private R() {
    }
}
