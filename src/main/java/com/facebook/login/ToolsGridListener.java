package com.facebook.login;

import fancy.clean.ui.view.AdvancedToolsGridView;

/**
 * The tools grid's listener; a tap reaches the Tools tab through field a.
 */
public final class ToolsGridListener implements AdvancedToolsGridView.AdvancedToolsListener {
    public final Object a;

    public ToolsGridListener(Object a) {
        this.a = a;
    }
}
