/*
 * Single-method callback signalled when the consent flow has finished.
 */
package consent;

public interface CompletionCallback {
    void onComplete();
}
