/*
 * Callback contract: an optional onAction hook that does nothing by default, plus start and
 * complete methods that both take a px2 context and an a2_2 buffer.
 */
package app.core;

import ads_mobile_sdk.px2;
import ads_mobile_sdk.z83;

public interface ActionHandler {
    default void onAction(Component item) {
    }

    ActionResult start(px2 ctx, ads_mobile_sdk.a2_2 buffer, Object a);

    void complete(px2 ctx, ads_mobile_sdk.a2_2 buffer, ActionLoader loader, z83 destination);
}
