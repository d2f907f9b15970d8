// A plain stand-in for an analytics measurement service task (an ad-like Google service that can't
// be had here): answers how many user properties may be set, under "r".
package measurement;

import android.os.Bundle;

public class GetMaxUserPropertiesTask implements Runnable {
    private final MeasurementService service;
    private final AnswerReceiver receiver;

    public GetMaxUserPropertiesTask(MeasurementService service, String origin, AnswerReceiver receiver) {
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        answer.putInt("r", service.maxUserProperties);
        receiver.send(answer);
    }
}
