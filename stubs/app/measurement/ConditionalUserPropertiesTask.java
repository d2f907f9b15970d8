// A plain stand-in for an analytics measurement service task (an ad-like Google service that can't
// be had here): with params, drops the kept conditional user properties whose "name" is name; with
// a receiver, answers the kept ones as a list under "r".
package measurement;

import android.os.Bundle;

import java.util.ArrayList;

public class ConditionalUserPropertiesTask implements Runnable {
    private final MeasurementService service;
    private final String name;
    private final AnswerReceiver receiver;

    public ConditionalUserPropertiesTask(MeasurementService service, String origin, String name, Bundle params) {
        this.service = service;
        this.name = name;
        this.receiver = null;
    }

    public ConditionalUserPropertiesTask(MeasurementService service, String origin, String name, AnswerReceiver receiver) {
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
            receiver.send(answer);
        }
    }
}
