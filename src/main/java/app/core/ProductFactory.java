/*
 * Factory contract that builds a Product from a px2 config and an a2_2 request.
 */
package app.core;

import ads_mobile_sdk.px2;

public interface ProductFactory {
    Product createWith(px2 config, ads_mobile_sdk.a2_2 request);
}
