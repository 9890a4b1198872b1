package app.photo;

import android.view.View;

/** kind 0: a tap on the photo viewer's detail panel closes it. */
public final class PhotoClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PhotoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((PhotoViewFragment) target).detailView.setVisibility(View.GONE);
    }
}
