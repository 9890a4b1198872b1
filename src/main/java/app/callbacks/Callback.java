/*
 * Declares a generic receiver that is handed a Result.
 */
package app.callbacks;

public interface Callback<T> {
    interface Receiver<T> {
        void accept(Result<T> result);
    }
}
