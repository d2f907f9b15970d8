/*
 * Builds a ComponentContainer from a Context, the two heartbeat factories and two version
 * components, then checks the version report and the heartbeat codes. The report joins each
 * version component as name/version with spaces, then appends the versions held by
 * UserAgentSingleton. The heartbeat codes depend on what HeartbeatService's shared preferences
 * hold, which the second test edits directly.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.components.ComponentContainer;
import app.components.ComponentDefinition;
import app.components.ComponentFactory;
import app.libinfo.LibraryVersion;
import app.libinfo.LibraryVersionComponents;
import app.libinfo.UserAgentSingleton;
import app.libinfo.VersionReportable;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatComponentFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A new container per call, so each test gets fresh factory objects over the same application
     * context.
     */
    private ComponentContainer container() {
        ComponentDefinition.Builder<Context> app = ComponentDefinition.builder(Context.class);
        app.factory = new ComponentFactory(context, 0);
        ComponentDefinition.Builder<VersionReportable> report = ComponentDefinition.builder(VersionReportable.class);
        report.factory = HeartbeatComponentFactory.LIBRARY_VERSIONS;
        ComponentDefinition.Builder<HeartbeatInfo> heartbeat = ComponentDefinition.builder(HeartbeatInfo.class);
        heartbeat.factory = HeartbeatComponentFactory.HEARTBEAT_INFO;
        // The second version is computed from the Context when the container builds it, here the
        // package name, which gives the report's app/ entry.
        return new ComponentContainer(Arrays.asList(app.build(), report.build(), heartbeat.build(),
                LibraryVersionComponents.createVersion("core", "2.1"),
                LibraryVersionComponents.createVersionWithContext("app", Context::getPackageName)));
    }

    @Test
    public void reportListsTheComponentsThenTheGlobalVersions() {
        VersionReportable report = container().get(VersionReportable.class);
        assertEquals("core/2.1 app/com.welvemex.customer", report.describe());

        LibraryVersion global = new LibraryVersion("global", "1");
        // The singleton's version list outlives this test, so the finally block removes the added
        // entry even if the assertion fails.
        UserAgentSingleton.instance.getVersions().add(global);
        try {
            assertEquals("core/2.1 app/com.welvemex.customer global/1", report.describe());
        } finally {
            UserAgentSingleton.instance.getVersions().remove(global);
        }
    }

    @Test
    public void eachKeyAndTheGlobalHeartbeatSendOnceADay() {
        HeartbeatInfo info = container().get(HeartbeatInfo.class);
        // Expected codes: 4 for the first "login", 1 when the same key is asked again, and 2 for
        // the new key "billing".
        assertEquals(4, info.getHeartbeatCode("login"));
        assertEquals(1, info.getHeartbeatCode("login"));
        assertEquals(2, info.getHeartbeatCode("billing"));

        // commit writes synchronously, so the next call already sees the replaced fire-global
        // value, which moves the login code to 3.
        context.getSharedPreferences(HeartbeatService.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("fire-global", "2000-01-01").commit();
        assertEquals(3, info.getHeartbeatCode("login"));
    }
}
