package com.welvelix.common.ui.activity;

import android.os.Bundle;

/** A see-through activity whose only content is a dialog fragment, shown once on creation. */
public abstract class DialogFragmentActivity extends ThemedBaseActivity<Object> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showDialogFragment();
        }
    }

    public abstract void showDialogFragment();
}
