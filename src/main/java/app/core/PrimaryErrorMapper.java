/*
 * Maps a Throwable input through fh2.a; SecondaryErrorMapper uses fh2.b instead.
 */
package app.core;

import ads_mobile_sdk.fh2;

public final class PrimaryErrorMapper implements ij.e_2 {
    @Override
    public final Object apply(Object error) {
        return fh2.a((Throwable) error);
    }
}
