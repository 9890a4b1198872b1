package com.welvelix.common.ui.mvp.view;

import android.os.Bundle;

import com.welvelix.common.activity.ThinkActivity;

import mvp.PresenterDelegate;

/** An activity with a presenter: the one its {@link mvp.BindPresenter} names, bound to it from onCreate to onDestroy. */
public abstract class PresentableBaseActivity<P> extends ThinkActivity {
    public final PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate.getPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterDelegate.onStart();
    }

    @Override
    public void onStop() {
        presenterDelegate.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenterDelegate.onDestroy();
        super.onDestroy();
    }
}
