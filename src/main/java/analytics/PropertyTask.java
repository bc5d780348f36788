/*
 * Runs one of two jobs on the analytics client, chosen by the constructor used. Without a waiter,
 * it logs an event with the client's default parameters merged under its own. With a waiter, it
 * collects the user properties that match a name prefix and delivers them as a list of bundles.
 */
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

/**
 * With a waiter: answers the user properties whose names start with the prefix, one bundle each
 * (name, value). With parameters: logs the named event.
 */
public final class PropertyTask implements Runnable {
    public final AnalyticsClient client;
    public final String origin;
    public final String name;
    public final ResultWaiter waiter;
    public final Bundle params;

    public PropertyTask(AnalyticsClient client, String originApp, String prefix, ResultWaiter waiter) {
        this.client = client;
        this.origin = originApp;
        this.name = prefix;
        this.waiter = waiter;
        this.params = null;
    }

    public PropertyTask(AnalyticsClient client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.waiter = null;
        this.params = params;
    }

    @Override
    public void run() {
        // A null waiter marks the event form, and here the name field is the event name, not a
        // prefix.
        if (waiter == null) {
            client.logEventInternal(origin, name, params, true, false, null);
            return;
        }
        ArrayList<Bundle> properties = new ArrayList<>();
        synchronized (client) {
            for (Map.Entry<String, Object> property : client.userProperties.entrySet()) {
                // A null prefix keeps every property; with prefix "ad", the key "ads_id" is kept
                // and "user" is skipped.
                if (name != null && !property.getKey().startsWith(name)) continue;
                Bundle bundle = new Bundle();
                bundle.putString("name", property.getKey());
                // Each value is sent in its String form, so a Long 5 arrives as "5".
                bundle.putString("value", String.valueOf(property.getValue()));
                properties.add(bundle);
            }
        }
        waiter.deliver(ResultWaiter.wrap(properties));
    }
}
