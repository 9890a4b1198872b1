/*
 * Combines View click and touch listening in one interface and exposes ht1.a as a shared constant.
 */
package app.core;

import ads_mobile_sdk.ht1;

import android.view.View;

public interface ClickTouchListener extends View.OnClickListener, View.OnTouchListener {

    ht1 DEFAULT_STATE = ht1.a;
}
