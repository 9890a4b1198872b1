package com.welvelix.common.ui.dialog;

import android.view.View;

/** The permission guide dialog's types: Slide.ViewBinder binds one slide's view. */
public final class PermissionGuideDialog {
    private PermissionGuideDialog() {
    }

    public static final class Slide {
        private Slide() {
        }

        /** Fills a slide's view (icon, background) when it is shown. */
        public interface ViewBinder {
            void b(View view);
        }
    }
}
