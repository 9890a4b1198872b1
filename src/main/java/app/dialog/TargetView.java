/*
 * View contract for a screen that shows an app usage summary and exposes its Context.
 */
package app.dialog;

import android.content.Context;

import mvp.BaseView;

import usagestats.AppUsageSummary;

public interface TargetView extends BaseView {
    void showSummary(AppUsageSummary summary);
    Context getContext();
}
