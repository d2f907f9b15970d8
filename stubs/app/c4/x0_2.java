// A plain stand-in for an analytics measurement service task (an ad-like Google service that can't
// be had here): with params, drops the kept conditional user properties whose "name" is name; with
// a receiver, answers the kept ones as a list under "r".
package c4;

import android.os.Bundle;

import java.util.ArrayList;

public class x0_2 implements Runnable {
    private final k1_2 service;
    private final String name;
    private final j0_2 receiver;

    public x0_2(k1_2 service, String origin, String name, Bundle params) {
        this.service = service;
        this.name = name;
        this.receiver = null;
    }

    public x0_2(k1_2 service, String origin, String name, j0_2 receiver) {
        this.service = service;
        this.name = name;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (receiver == null) {
            for (Bundle property : service.conditionalProperties) {
                if (name.equals(property.getString("name"))) {
                    service.conditionalProperties.remove(property);
                }
            }
        } else {
            Bundle answer = new Bundle();
            answer.putParcelableArrayList("r", new ArrayList<>(service.conditionalProperties));
            receiver.a(answer);
        }
    }
}
