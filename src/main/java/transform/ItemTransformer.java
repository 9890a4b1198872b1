package transform;

import android.view.View;

/** Shrinks and fades the strip's photos the farther they are from the middle. */
public final class ItemTransformer {
    /** fraction: 0 in the middle, 1 one item width or more away. */
    public void transformItem(View item, float fraction) {
        float f = Math.min(1f, Math.abs(fraction));
        float scale = 1f - 0.2f * f;
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.4f * f);
    }
}
