/*
 * Supplies a PendingResult on demand through its single supply method.
 */
package app.core;

import futures.PendingResult;

public interface ResultSupplier {
    PendingResult supply();
}
