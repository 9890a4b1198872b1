/*
 * Inflates a windmill layout into this FrameLayout and keeps its fan image; nothing here creates
 * or starts rotateAnimator, so code outside this class must set and drive it.
 */
package fancy.clean.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fancyclean.security.battery.phonemaster.R;

public class Windmill extends FrameLayout {
    public final ImageView fanImage;
    public ObjectAnimator rotateAnimator;

    public Windmill(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_windmill, this);

        fanImage = view.findViewById(R.id.iv_fan);
    }
}
