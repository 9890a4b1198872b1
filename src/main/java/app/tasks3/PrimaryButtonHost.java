package app.tasks3;

import fancy.clean.ui.view.PrimaryButton;

/**
 * The primary button's listener; a tap reaches the Home tab through it.
 */
public final class PrimaryButtonHost implements PrimaryButton.PrimaryButtonListener {
    public final HomeFragment fragment;

    public PrimaryButtonHost(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
