// A plain stand-in for an analytics measurement service task (an ad-like Google service that can't
// be had here): answers a copy of the user properties.
package measurement;

import android.os.Bundle;

public class GetUserPropertiesTask implements Runnable {
    private final MeasurementService service;
    private final AnswerReceiver receiver;

    public GetUserPropertiesTask(MeasurementService service, String origin, String name, boolean includeInternal, AnswerReceiver receiver) {
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.send(new Bundle(service.userProperties));
    }
}
