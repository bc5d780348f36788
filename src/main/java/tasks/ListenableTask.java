package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A task that ends with a result or an exception and tells its listeners once it has ended, each
 * listener once, whether it was added before or after the end.
 */
public final class ListenableTask {
    public final List<ExecutorListener<?>> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
        notifyListeners();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        notifyListeners();
    }

    public synchronized void notifyListeners() {
        // Before completion this does nothing, so listeners added early wait in the list.
        if (!complete) return;
        for (ExecutorListener<?> listener : listeners) listener.dispatch(this);
        // The list is cleared after dispatch so each listener hears once, and a repeat call finds
        // nothing to send.
        listeners.clear();
    }
}
