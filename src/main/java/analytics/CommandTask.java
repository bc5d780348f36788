package analytics;

import android.os.Bundle;

/**
 * A call with no answer: kind 0 sets the user id, kind 1 takes the ads id and clears the user id,
 * and the bundle form sets the default event parameters.
 */
public final class CommandTask implements Runnable {
    public final AnalyticsClient client;
    public final String value;
    public final Bundle params;
    public final int kind;

    public CommandTask(AnalyticsClient client, String value, int kind) {
        this.client = client;
        this.value = value;
        this.params = null;
        this.kind = kind;
    }

    public CommandTask(AnalyticsClient client, Bundle params) {
        this.client = client;
        this.value = null;
        this.params = params;
        this.kind = 2;
    }

    @Override
    public void run() {
        // The writes happen under the client's lock, the same lock the reading tasks take.
        synchronized (client) {
            if (kind == 0) {
                client.userId = value;
            } else if (kind == 1) {
                client.adsId = value;
                client.userId = null;
            } else {
                // Any kind other than 0 and 1 comes here. The bundle is copied, so later puts on
                // the caller's bundle do not reach the defaults.
                client.eventParams = new Bundle(params);
            }
        }
    }
}
