/*
 * Copies the client's user properties into one bundle keyed by property name and hands that bundle
 * to the waiter. An optional prefix filters the keys, and unless includeInternal is set, keys
 * starting with an underscore are dropped.
 */
package analytics;

import android.os.Bundle;

import java.util.Map;

/**
 * Answers the user properties whose names start with the prefix as one bundle; internal ones
 * (named from "_") only when asked for.
 */
public final class UserPropertiesTask implements Runnable {
    public final AnalyticsClient client;
    public final String originApp;
    public final String prefix;
    public final boolean includeInternal;
    public final ResultWaiter waiter;

    public UserPropertiesTask(AnalyticsClient client, String originApp, String prefix, boolean includeInternal,
            ResultWaiter waiter) {
        this.client = client;
        this.originApp = originApp;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
        this.waiter = waiter;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        // Takes the same lock on the client as the other tasks and logEventInternal while the map
        // is walked.
        synchronized (client) {
            for (Map.Entry<String, Object> property : client.userProperties.entrySet()) {
                String key = property.getKey();
                if (prefix != null && !key.startsWith(prefix)) continue;
                if (!includeInternal && key.startsWith("_")) continue;
                Object value = property.getValue();
                // Only String, Long, Double and Integer values are copied; a value of any other
                // type, such as a Boolean, leaves its key out of the bundle.
                if (value instanceof String) bundle.putString(key, (String) value);
                else if (value instanceof Long) bundle.putLong(key, (Long) value);
                else if (value instanceof Double) bundle.putDouble(key, (Double) value);
                else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            }
        }
        waiter.deliver(bundle);
    }
}
