/*
 * Implements MeasurementApi by turning each call into a task run on the AnalyticsClient's
 * executor. Setters and logging calls post their task and return at once. Queries create a
 * ResultWaiter, hand it to the task, then block the calling thread up to a fixed timeout and fall
 * back to a default when no result comes. logEventDirect alone skips the executor and calls the
 * client on the calling thread.
 */
package remote.session;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import analytics.AnalyticsClient;
import analytics.CommandTask;
import analytics.MaxPropertiesTask;
import analytics.PropertyTask;
import analytics.QueryTask;
import analytics.ResultWaiter;
import analytics.UserPropertiesTask;

import measurement.MeasurementApi;

/**
 * Forwards each call to the client by posting a task on its executor; queries then wait
 * for the result with a timeout.
 */
public final class RemoteSessionStub implements MeasurementApi {

    /**
     * The client that runs the posted tasks.
     */
    public final AnalyticsClient service;

    public RemoteSessionStub(AnalyticsClient delegate) {
        this.service = delegate;
    }

    @Override
    public final void setUserId(String id) {
        // The trailing int picks the CommandTask variant: 0 here, 1 in clearUserId with the same
        // argument shape.
        CommandTask task = new CommandTask(service, id, 0);
        service.executor.execute(task);
    }

    @Override
    public final List<Bundle> getUserProperties(String originApp, String propertyNamePrefix) {
        ResultWaiter waiter = new ResultWaiter();
        PropertyTask task = new PropertyTask(service, originApp, propertyNamePrefix, waiter);
        service.executor.execute(task);
        // If nothing arrives within 5 s or unwrap yields null, callers get an immutable empty list
        // rather than null.
        List list = ResultWaiter.unwrap(waiter.awaitBundle(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final int getMaxUserProperties(String originApp) {
        ResultWaiter waiter = new ResultWaiter();
        MaxPropertiesTask task = new MaxPropertiesTask(service, originApp, waiter);
        service.executor.execute(task);
        Integer max = ResultWaiter.unwrap(waiter.awaitBundle(10000L), Integer.class);
        // Falls back to 25 when no Integer arrives within the 10 s wait.
        return max == null ? 25 : max.intValue();
    }

    @Override
    public final Map<String, Object> getUserPropertiesMap(String originApp, String propertyNamePrefix,
            boolean includeInternalProperties) {
        ResultWaiter waiter = new ResultWaiter();
        UserPropertiesTask task = new UserPropertiesTask(service, originApp, propertyNamePrefix,
                includeInternalProperties, waiter);
        service.executor.execute(task);
        // A null bundle after the 5 s wait and an empty bundle both lead to an immutable empty
        // map.
        Bundle bundle = waiter.awaitBundle(5000L);
        Map<String, Object> map;
        if (bundle != null && bundle.size() != 0) {
            HashMap<String, Object> values = new HashMap<>(bundle.size());
            map = values;
            // only doubles, longs and strings are passed on
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // For example, a key whose value is an Integer or a Boolean is dropped, since
                // Integer is not Long.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                values.put(key, value);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final void logEventWithParams(String origin, String name, Bundle params) {
        // Same task class as getUserProperties but built with the params bundle and no waiter, so
        // nothing blocks on it.
        PropertyTask task = new PropertyTask(service, origin, name, params);
        service.executor.execute(task);
    }

    @Override
    public final void setEventParams(Bundle params) {
        CommandTask task = new CommandTask(service, params);
        service.executor.execute(task);
    }

    @Override
    public final void logEventDirect(String origin, String name, Bundle params) {
        // Unlike every other method, this call does not go through the executor and runs on the
        // caller's thread.
        service.logEventInternal(origin, name, params, true, true, null);
    }

    @Override
    public final void clearUserId(String adsId) {
        CommandTask task = new CommandTask(service, adsId, 1);
        service.executor.execute(task);
    }

    @Override
    public final long generateSessionId() {
        ResultWaiter waiter = new ResultWaiter();
        // The code 2 is what sets this query apart from the other QueryTask uses, which pass 0, 1,
        // 3 and 4.
        QueryTask task = new QueryTask(service, waiter, 2);
        service.executor.execute(task);
        Long id = ResultWaiter.unwrap(waiter.awaitBundle(500L), Long.class);
        // After 500 ms with no result, a local id is made: a random long seeded with nanoTime XOR
        // wall-clock millis, plus the pre-incremented idCounter. For example, with idCounter at 4
        // the random value gets 5 added and the counter stays at 5. The long addition wraps on
        // overflow.
        return id == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++service.idCounter
                : id.longValue();
    }

    @Override
    public final String getCurrentScreen() {
        ResultWaiter waiter = new ResultWaiter();
        QueryTask task = new QueryTask(service, waiter, 1);
        service.executor.execute(task);
        // Waits only 50 ms, far less than the other string queries, and returns whatever
        // awaitString gives back unchanged.
        return waiter.awaitString(50L);
    }

    @Override
    public final String getCurrentScreenClass() {
        ResultWaiter waiter = new ResultWaiter();
        QueryTask task = new QueryTask(service, waiter, 4);
        service.executor.execute(task);
        return waiter.awaitString(500L);
    }

    @Override
    public final String getAppId() {
        ResultWaiter waiter = new ResultWaiter();
        QueryTask task = new QueryTask(service, waiter, 3);
        service.executor.execute(task);
        return waiter.awaitString(500L);
    }

    @Override
    public final String getSessionId() {
        ResultWaiter waiter = new ResultWaiter();
        QueryTask task = new QueryTask(service, waiter, 0);
        service.executor.execute(task);
        return waiter.awaitString(500L);
    }

}
