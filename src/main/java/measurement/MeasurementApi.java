/*
 * Declares only signatures: the user id is set and cleared, user properties are read by origin app
 * and name prefix as a list of bundles or as a map, events are logged, and screen, app and session
 * details are read.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement calls that an app session makes on the analytics service.
 */
public interface MeasurementApi {
    void setUserId(String id);

    List<Bundle> getUserProperties(String originApp, String propertyNamePrefix);

    int getMaxUserProperties(String originApp);

    Map<String, Object> getUserPropertiesMap(String originApp, String propertyNamePrefix, boolean includeInternalProperties);

    void logEventWithParams(String origin, String name, Bundle params);

    void setEventParams(Bundle params);

    void logEventDirect(String origin, String name, Bundle params);

    void clearUserId(String adsId);

    long generateSessionId();

    String getCurrentScreen();

    String getCurrentScreenClass();

    String getAppId();

    String getSessionId();
}
