/*
 * Interface with two accessors: first returns t41 and second returns gk2.
 */
package app.core;

import ads_mobile_sdk.gk2;
import ads_mobile_sdk.t41;

public interface ProviderPair {
    t41 first();

    gk2 second();
}
