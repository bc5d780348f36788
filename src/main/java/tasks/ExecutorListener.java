package tasks;

import java.util.concurrent.Executor;

/**
 * A success or failure listener that runs on its executor once its task has the matching outcome.
 */
public final class ExecutorListener<L> {
    public final Executor executor;
    public final L listener;

    public ExecutorListener(Executor executor, L listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands a finished task's outcome to the listener, if it listens for that outcome. */
    public void dispatch(ListenableTask task) {
        // A null exception counts as success even when the result is null. A listener of the other
        // kind gets nothing.
        if (task.exception == null && listener instanceof SuccessListener) {
            // The listener runs on the executor, not on the thread that completed the task.
            executor.execute(() -> ((SuccessListener) listener).onSuccess(task.result));
        } else if (task.exception != null && listener instanceof FailureListener) {
            executor.execute(() -> ((FailureListener) listener).onFailure(task.exception));
        }
    }
}
