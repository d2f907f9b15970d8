// A plain stand-in for the analytics measurement service's result receiver (an ad-like Google
// service that can't be had here): the service answers once with send(bundle); the client waits
// for the answer up to a time limit and gets null when none came in time.
package measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AnswerReceiver {
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile Bundle answer;

    public void send(Bundle answer) {
        this.answer = answer;
        answered.countDown();
    }

    public Bundle awaitAnswer(long limitMillis) {
        try {
            return answered.await(limitMillis, TimeUnit.MILLISECONDS) ? answer : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    public String awaitString(long limitMillis) {
        return valueOf(awaitAnswer(limitMillis), String.class);
    }

    /** The answer's value under "r", or null. */
    public static <T> T valueOf(Bundle bundle, Class<T> type) {
        return bundle == null ? null : type.cast(bundle.get("r"));
    }
}
