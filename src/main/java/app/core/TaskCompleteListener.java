/*
 * Two string-joining helpers, plus a Task listener that returns early on failure and otherwise
 * reads the result as a String.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public static StringBuilder newBuilder(String base) {
        return new StringBuilder().append(base);
    }

    /**
     * Joins in argument order, so "a", "b", "c", "d" gives "abcd". A null first argument throws
     * NullPointerException, while a null later one is appended as the text null.
     */
    public static String joinStrings(String first, String second, String third, String fourth) {
        return new StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .toString();
    }

    @Override
    public void onComplete(Task task) {
        // getResult is read only after success, because on a failed task it throws.
        if (!task.isSuccessful()) {
            return;
        }
        // A result that is not a String fails here with ClassCastException.
        String result = (String) task.getResult();
    }
}
