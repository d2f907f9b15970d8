// A plain stand-in for the analytics measurement SDK's client interface (an ad-like Google service
// that can't be had here): the calls AnalyticsServiceClient answers.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementClient {
    void setConditionalUserProperty(Bundle data);

    void clearConditionalUserProperty(String origin, String name, Bundle params);

    void logEvent(String origin, String name, Bundle params);

    List<Bundle> getConditionalUserProperties(String name, String group);

    Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    void endAdUnitExposure(String name);

    void beginAdUnitExposure(String name);

    String getAppInstanceId();

    long generateEventId();

    int getMaxUserProperties(String name);
}
