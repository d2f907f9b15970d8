package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import c4.k1_2;

import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceClientTest {
    @Test
    public void writesReachTheServiceAndReadsComeBack() {
        k1_2 service = new k1_2(Executors.newSingleThreadExecutor());
        AnalyticsServiceClient client = new AnalyticsServiceClient(service);

        client.j("app", "login", new Bundle());
        assertEquals("login", service.events.get(0).getString("name"));

        Bundle property = new Bundle();
        property.putString("name", "plan");
        client.g(property);
        assertEquals(1, client.l("app", "").size());
        client.i("app", "plan", null);
        assertTrue(client.l("app", "").isEmpty());

        service.userProperties.putString("tier", "gold");
        service.userProperties.putLong("visits", 3L);
        service.userProperties.putBoolean("vip", true);
        assertEquals(Map.of("tier", "gold", "visits", 3L), client.c("app", "", false));

        service.appInstanceId = "instance-1";
        assertEquals("instance-1", client.k());
        assertEquals(1L, client.b());
        assertEquals(25, client.d("app"));
    }

    @Test
    public void readsGiveUpAtTheirTimeLimit() {
        k1_2 service = new k1_2(task -> { });
        AnalyticsServiceClient client = new AnalyticsServiceClient(service);
        assertNull(client.f());
        client.b();
        assertEquals(1, service.c);
    }
}
