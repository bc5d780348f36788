/*
 * Drives a RemoteSessionStub over an AnalyticsClient and checks each call's effect through the
 * client's public fields, then checks the fallback values when the client holds nothing or never
 * runs its tasks.
 */
package remote.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsClient;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RemoteSessionStubTest {
    @Test
    public void eachCallReachesTheClient() {
        // Runnable::run as the client's executor runs each task it is handed at once on the test
        // thread, so every effect can be asserted straight after the call.
        AnalyticsClient client = new AnalyticsClient(Runnable::run);
        RemoteSessionStub session = new RemoteSessionStub(client);
        session.setUserId("u1");
        assertEquals("u1", client.userId);
        Bundle defaults = new Bundle();
        defaults.putString("source", "app");
        session.setEventParams(defaults);
        Bundle params = new Bundle();
        params.putLong("count", 2);
        session.logEventWithParams("app", "save", params);
        // The first logged event carries the default source from setEventParams, the call's own
        // count and, under the key _n, the event name.
        assertEquals("app", client.events.get(0).getString("source"));
        assertEquals(2, client.events.get(0).getLong("count"));
        assertEquals("save", client.events.get(0).getString("_n"));

        client.userProperties.put("plan", "year");
        client.userProperties.put("_internal", 1L);
        client.userProperties.put("visits", 3L);
        client.userProperties.put("ratio", 0.5d);
        // With the flag false the key starting with an underscore is left out, so three of four
        // remain; with true all four come back, and the prefix pl matches only plan.
        Map<String, Object> visible = session.getUserPropertiesMap("app", null, false);
        assertEquals(3, visible.size());
        assertEquals(4, session.getUserPropertiesMap("app", null, true).size());
        assertEquals(1, session.getUserProperties("app", "pl").size());

        client.sessionId = "s9";
        client.appId = "app-1";
        client.maxUserProperties = 50;
        client.nextSessionId = 77L;
        assertEquals("s9", session.getSessionId());
        assertEquals("app-1", session.getAppId());
        assertEquals(50, session.getMaxUserProperties("app"));
        assertEquals(77L, session.generateSessionId());

        session.clearUserId("ads-1");
        assertNull(client.userId);
        assertEquals("ads-1", client.adsId);
    }

    @Test
    public void waitsFallBackWhenTheClientDoesNotAnswer() {
        AnalyticsClient silent = new AnalyticsClient(Runnable::run);
        RemoteSessionStub session = new RemoteSessionStub(silent);
        // A client given no values yields 25 as the maximum, empty results and no current screen.
        assertEquals(25, session.getMaxUserProperties("app"));
        assertTrue(session.getUserProperties("app", "x").isEmpty());
        assertTrue(session.getUserPropertiesMap("app", "x", true).isEmpty());
        assertNull(session.getCurrentScreen());

        // This executor drops every task, yet one generateSessionId call is still expected to
        // leave idCounter at 1.
        RemoteSessionStub unreachable = new RemoteSessionStub(new AnalyticsClient(task -> { }));
        AnalyticsClient client = unreachable.service;
        unreachable.generateSessionId();
        assertEquals(1, client.idCounter);
    }
}
