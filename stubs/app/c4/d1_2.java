// A plain stand-in for an analytics measurement service task (an ad-like Google service that can't
// be had here): answers how many user properties may be set, under "r".
package c4;

import android.os.Bundle;

public class d1_2 implements Runnable {
    private final k1_2 service;
    private final j0_2 receiver;

    public d1_2(k1_2 service, String origin, j0_2 receiver) {
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putInt("r", service.maxUserProperties);
        receiver.a(answer);
    }
}
