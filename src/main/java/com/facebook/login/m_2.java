package com.facebook.login;

import fancy.clean.ui.view.AdvancedToolsGridView;

/**
 * The tools grid's listener; a tap reaches the Tools tab through field a.
 */
public final class m_2 implements AdvancedToolsGridView.AdvancedToolsListener {
    public final Object a;

    public m_2(Object a) {
        this.a = a;
    }
}
