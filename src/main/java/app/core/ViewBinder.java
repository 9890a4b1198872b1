/*
 * Extends DefaultCallbacks with operations that bind a model or a View and load or refresh data.
 * Each returns Object, and all but bindModel take a Callback.
 */
package app.core;

import ads_mobile_sdk.fl3;
import ads_mobile_sdk.wq0;

import android.view.View;

import async.Callback;

public interface ViewBinder extends DefaultCallbacks {

    Object bindModel(fl3 request);

    Object bindView(View view, wq0 config, String text, Callback callback);

    Object bindView(View view, Callback callback);

    Object loadData(Callback callback);

    Object refreshData(Callback callback);
}
