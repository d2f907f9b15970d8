// A plain stand-in for an analytics measurement service task (an ad-like Google service that can't
// be had here): answers one id under "r": 0 the app id, 1 the screen name, 2 a new event id,
// 3 the app instance id, 4 the screen class.
package measurement;

import android.os.Bundle;

public class GetValueTask implements Runnable {
    private final MeasurementService service;
    private final AnswerReceiver receiver;
    private final int kind;

    public GetValueTask(MeasurementService service, AnswerReceiver receiver, int kind) {
        this.service = service;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        switch (kind) {
            case 0: answer.putString("r", service.gmpAppId); break;
            case 1: answer.putString("r", service.screenName); break;
            case 2: answer.putLong("r", service.nextEventId++); break;
            case 3: answer.putString("r", service.appInstanceId); break;
            default: answer.putString("r", service.screenClass); break;
        }
        receiver.send(answer);
    }
}
