package analytics;

/**
 * Answers one value the client holds: 0 the session id, 1 the current screen, 2 a new session id,
 * 3 the app id, 4 the current screen's class.
 */
public final class QueryTask implements Runnable {
    public final AnalyticsClient client;
    public final ResultWaiter waiter;
    public final int kind;

    public QueryTask(AnalyticsClient client, ResultWaiter waiter, int kind) {
        this.client = client;
        this.waiter = waiter;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        synchronized (client) {
            switch (kind) {
                case 0: value = client.sessionId; break;
                case 1: value = client.currentScreen; break;
                case 2: value = client.nextSessionId; break;
                case 3: value = client.appId; break;
                // Kind 4 and any kind outside 0 to 3 answer the screen class.
                default: value = client.currentScreenClass; break;
            }
        }
        // Delivered outside the lock. A null value gives a bundle with no "r".
        waiter.deliver(ResultWaiter.wrap(value));
    }
}
