/*
 * Adapts one target object to several unrelated callback interfaces, and each method casts target
 * to the type that method expects. The caller must pair a target with the interface it will be
 * called through, because a mismatched target fails at call time. Only get() reads kind, and it
 * uses it to choose between two results.
 */
package app.photo;

import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import core.StringConcat;

import app.launch.PermissionUtils;

import app.callbacks.ObjectConsumer;
import app.providers.ObjectProvider;
import app.suppliers.ObjectSupplier;

import fancyclean.security.battery.phonemaster.R;

import io.bidmachine.AdResponse;
import io.bidmachine.NetworkAdUnit;

import logging.Logger;

public final class ActionForwarder implements ObjectConsumer, ObjectProvider,
        com.welvelix.common.ui.dialog.PermissionGuideDialog.Slide.ViewBinder, ObjectSupplier, PhotoView.OnScaleChangedListener {
    /**
     * Cast on each call to Logger, PermissionSlide, AdResponse, NetworkAdUnit or PhotoViewHolder,
     * depending on which method runs, so a wrong type throws ClassCastException only when that
     * method is called.
     */
    public final Object target;
    public final int kind;

    public ActionForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object t) {
        ((Logger) target).debug(null, (Throwable) t);
    }

    @Override
    public void b(View item) {
        ((ImageView) item.findViewById(R.id.iv_background_panel))
                .setColorFilter(((PermissionUtils.PermissionSlide) target).getSlideBackgroundColor());
        ((ImageView) item.findViewById(R.id.iv_app))
                .setImageDrawable(((PermissionUtils.PermissionSlide) target).getSlideIcon());
    }

    @Override
    public Object get() {
        // Kind 3 passes the target to AdResponse.e. Every other kind treats the target as a
        // NetworkAdUnit and builds an error message that contains its id.
        switch (kind) {
            case 3: {
                return AdResponse.e((AdResponse) target);
            }
            default: {
                return StringConcat.concat("Fail to load rewarded (Can't find reserved ad by network ad unit id - ", ((NetworkAdUnit) target).getId(), ")");
            }
        }
    }

    /** Kind 0: zooming a photo in the viewer hides its bars, as a tap does. */
    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        PhotoViewFragment fragment = ((PhotoViewFragment.PhotoViewHolder) target).outer;
        // Alpha above zero means the bars are still shown. hideChrome sets it to zero, so later
        // scale changes during the same zoom skip the call.
        if (fragment.titleBar.getAlpha() > 0) {
            fragment.hideChrome();
        }
    }
}
