/*
 * Declares a view that supplies a context and shows an untyped list.
 */
package app.lantevik.view;

import android.content.Context;

import java.util.ArrayList;

import mvp.BaseView;

public interface AppResultView extends BaseView {
    Context getContext();

    void showApps(ArrayList arrayList);
}
