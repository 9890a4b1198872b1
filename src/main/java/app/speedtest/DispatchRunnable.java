/*
 * Runs one action on target, chosen by kind. Kind 0 reports a trace error to the speed test
 * listener, kind 1 sets up a photo pager, and kind 2 refreshes toolbar speed test views. Any other
 * kind calls onSuccess on a k_2.g_2.
 */
package app.speedtest;

import app.photo.PhotoPagerAdapter;
import app.photo.PhotoViewFragment;
import app.toolbar.ui.ToolbarViewCallback;

import wp.k_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SpeedTestManager.ResultDispatcher dispatcher = (SpeedTestManager.ResultDispatcher) target;
                dispatcher.manager.listener.onError();
                break;
            case 1:
                PhotoViewFragment fragment = (PhotoViewFragment) target;
                // The adapter is set first so that the pager has pages to move to.
                fragment.pager.setAdapter(new PhotoPagerAdapter(fragment));
                // The starting page comes from the fragment arguments and defaults to 0 when
                // absent; false jumps there without smooth scrolling.
                int defaultIndex = fragment.getArguments().getInt("photo_view://current_photo_index", 0);
                fragment.pager.setCurrentItem(defaultIndex, false);
                break;
            case 2:
                ToolbarViewCallback callback = (ToolbarViewCallback) target;
                callback.refreshSpeedTestViews();
                break;
            default:
                k_2.g_2 getter = (k_2.g_2) target;
                getter.onSuccess();
                break;
        }
    }
}
