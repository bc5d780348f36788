package analytics;

/** Answers how many user properties the client allows, if it says. */
public final class MaxPropertiesTask implements Runnable {
    public final AnalyticsClient client;
    public final String originApp;
    public final ResultWaiter waiter;

    public MaxPropertiesTask(AnalyticsClient client, String originApp, ResultWaiter waiter) {
        this.client = client;
        this.originApp = originApp;
        this.waiter = waiter;
    }

    @Override
    public void run() {
        // When no limit is set, wrap puts nothing under "r", so the waiter's unwrap yields null.
        waiter.deliver(ResultWaiter.wrap(client.maxUserProperties));
    }
}
