package com.welvemex.customer;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test: Retrofit picks its platform once, from java.vm.name. On a device ("Dalvik") it
 * hands every reply to the main looper; on the test JVM it would call back on OkHttp's threads.
 * Retrofit's platform is set up here as on a device, so screens get their replies on the main
 * thread, as they do on a phone.
 */
public final class MainThreadCallbacks implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, MainThreadCallbacks.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
