package com.welvelix.common.ui.activity;

import logging.Logger;

/** The screen that hands a market URL on to the app that can open it (see consent.ActionRunnable). */
public class MarketUrlRedirectActivity extends ThemedBaseActivity<Object> {
    public static final Logger log = new Logger("MarketUrlRedirectActivity");

    /** Carries the activity to the step that opens the URL. */
    public static class RedirectCallback {
        public final MarketUrlRedirectActivity outer;

        public RedirectCallback(MarketUrlRedirectActivity outer) {
            this.outer = outer;
        }
    }
}
