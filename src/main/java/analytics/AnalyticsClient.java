package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The analytics client a measurement session posts its calls to: it keeps the user id, the
 * default event parameters, the user properties, the screen and session, and the events logged.
 * Its tasks run on its executor.
 */
public final class AnalyticsClient {
    public final Executor executor;
    /** Counts the session ids made locally when the client gave none. */
    public long idCounter;
    public String appId;
    public String userId;
    public String adsId;
    public String sessionId;
    public Long nextSessionId;
    public String currentScreen;
    public String currentScreenClass;
    public Integer maxUserProperties;
    public Bundle eventParams = new Bundle();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    /**
     * Each logged event, in the order it was logged, kept in memory.
     */
    public final List<Bundle> events = new ArrayList<>();

    public AnalyticsClient(Executor executor) {
        this.executor = executor;
    }

    /** Records an event: its origin and name with the default parameters under its own. */
    public synchronized void logEventInternal(String origin, String name, Bundle params, boolean withDefaults,
            boolean direct, Long timestamp) {
        Bundle event = new Bundle();
        // The defaults go in first, so the event's own params replace a default with the same key.
        if (withDefaults) event.putAll(eventParams);
        if (params != null) event.putAll(params);
        // The origin and name are written last, so a parameter named "_o" or "_n" cannot replace
        // them.
        event.putString("_o", origin);
        event.putString("_n", name);
        events.add(event);
    }
}
