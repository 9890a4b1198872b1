/*
 * aq1 subclass joining two Stage values and a UnaryFunction, all passed straight to aq1.
 */
package app.core;

import ads_mobile_sdk.aq1;

import function.UnaryFunction;

public final class PairedOperation extends aq1 {
    public PairedOperation(Stage first, Stage second, UnaryFunction transform) {
        super(first, second, transform);
    }
}
