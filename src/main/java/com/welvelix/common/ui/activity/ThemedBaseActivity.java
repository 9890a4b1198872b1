package com.welvelix.common.ui.activity;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

/** A presenter activity in the app's theme (the theme comes from the manifest). */
public abstract class ThemedBaseActivity<P> extends PresentableBaseActivity<P> {
}
