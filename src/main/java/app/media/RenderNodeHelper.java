/*
 * Sets the pivot X of a RenderNode, a class available from API level 29.
 */
package app.media;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static void setPivotX(final RenderNode renderNode, final float pivotX) {
        renderNode.setPivotX(pivotX);
    }
}
