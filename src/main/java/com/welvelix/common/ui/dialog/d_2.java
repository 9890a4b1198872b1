package com.welvelix.common.ui.dialog;

import android.view.View;

/** The guide dialog's types under their obfuscated names: a_2.a_3 binds one slide's view. */
public final class d_2 {
    private d_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        /** Fills a slide's view (icon, background) when it is shown. */
        public interface a_3 {
            void b(View view);
        }
    }
}
