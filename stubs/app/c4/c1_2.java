// A plain stand-in for an analytics measurement service task (an ad-like Google service that can't
// be had here): answers a copy of the user properties.
package c4;

import android.os.Bundle;

public class c1_2 implements Runnable {
    private final k1_2 service;
    private final j0_2 receiver;

    public c1_2(k1_2 service, String origin, String name, boolean includeInternal, j0_2 receiver) {
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.a(new Bundle(service.userProperties));
    }
}
