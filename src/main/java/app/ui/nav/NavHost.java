/*
 * Extends BaseView with a getter that returns an Android Context.
 */
package app.ui.nav;

import android.content.Context;

import mvp.BaseView;

public interface NavHost extends BaseView {

    Context getContext();
}
