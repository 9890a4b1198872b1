// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Tasks).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        Task<TResult> task = new Task<>();
        task.complete(null, e);
        return task;
    }

    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        Task<TResult> task = new Task<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    // Completes, with the given tasks as its result, once every one of them has completed, whether it
    // failed or not.
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        List<Task<?>> list = new ArrayList<>(Arrays.asList(tasks));
        Task<List<Task<?>>> all = new Task<>();
        if (list.isEmpty()) {
            all.complete(list, null);
            return all;
        }
        AtomicInteger remaining = new AtomicInteger(list.size());
        for (Task<?> t : list) {
            t.whenDone(Runnable::run, () -> {
                if (remaining.decrementAndGet() == 0) {
                    all.complete(list, null);
                }
            });
        }
        return all;
    }
}
