/*
 * Drives AnalyticsServiceClient against a MeasurementService built on an executor, checking that
 * each write shows up in the service's public fields and each read returns what those fields hold.
 * The second test hands the service an executor that never runs its tasks, so reads get no answer
 * from it.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import measurement.MeasurementService;

import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceClientTest {
    @Test
    public void writesReachTheServiceAndReadsComeBack() {
        MeasurementService service = new MeasurementService(Executors.newSingleThreadExecutor());
        AnalyticsServiceClient client = new AnalyticsServiceClient(service);

        client.logEvent("app", "login", new Bundle());
        assertEquals("login", service.events.get(0).getString("name"));

        Bundle property = new Bundle();
        property.putString("name", "plan");
        client.setConditionalUserProperty(property);
        // The property is listed under origin "app"; clearing it by its name "plan" leaves that
        // list empty again.
        assertEquals(1, client.getConditionalUserProperties("app", "").size());
        client.clearConditionalUserProperty("app", "plan", null);
        assertTrue(client.getConditionalUserProperties("app", "").isEmpty());

        service.userProperties.putString("tier", "gold");
        service.userProperties.putLong("visits", 3L);
        service.userProperties.putBoolean("vip", true);
        // The expected map holds only the string and the long, so getUserProperties must leave out
        // the boolean "vip".
        assertEquals(Map.of("tier", "gold", "visits", 3L), client.getUserProperties("app", "", false));

        service.appInstanceId = "instance-1";
        assertEquals("instance-1", client.getAppInstanceId());
        assertEquals(1L, client.generateEventId());
        assertEquals(25, client.getMaxUserProperties("app"));
    }

    @Test
    public void readsGiveUpAtTheirTimeLimit() {
        // The executor drops every task it is given, so nothing the client posts to the service
        // ever runs.
        MeasurementService service = new MeasurementService(task -> { });
        AnalyticsServiceClient client = new AnalyticsServiceClient(service);
        assertNull(client.getCurrentScreenName());
        client.generateEventId();
        // With no answer from the service, generateEventId is expected to count one local id
        // instead.
        assertEquals(1, service.localIdCount);
    }
}
