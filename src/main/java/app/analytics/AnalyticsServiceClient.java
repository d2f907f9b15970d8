/*
 * Forwards measurement calls to a MeasurementService. Every method except logEvent wraps its
 * arguments in a task object and hands it to the service's executor. Setters and ad exposure calls
 * return once the task is queued. Getters instead create an AnswerReceiver, pass it into the task
 * and read the result back from it with a per-method limit. When no usable answer comes back, the
 * list, map, id and count getters substitute a fixed fallback, while the string getters return
 * whatever awaitString yields.
 */
package app.analytics;

import android.os.Bundle;

import measurement.GetValueTask;
import measurement.GetUserPropertiesTask;
import measurement.GetMaxUserPropertiesTask;
import measurement.AnswerReceiver;
import measurement.MeasurementService;
import measurement.ConditionalUserPropertiesTask;
import measurement.PropertyOrExposureTask;
import measurement.MeasurementClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Each method hands a task to service.executor. Methods that return a value read it back through their
 * receiver with a limit.
 */
public final class AnalyticsServiceClient implements MeasurementClient {
    /**
     * The class's only state, shared by every call; generateEventId's fallback also writes to its
     * localIdCount counter.
     */
    public final MeasurementService service;

    public AnalyticsServiceClient(MeasurementService service) {
        this.service = service;
    }

    @Override
    public final void setConditionalUserProperty(Bundle data) {
        MeasurementService service = this.service;
        // Copying the field and checking it makes a null service fail with NullPointerException
        // before any task is built; logEvent has no such check.
        Objects.requireNonNull(service);
        // Returns as soon as the task is handed to the executor, without waiting for it to run.
        service.executor.execute(new PropertyOrExposureTask(service, data));
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle params) {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        // Same task type that getConditionalUserProperties uses, but built with origin, name and
        // params and no receiver, so nothing is read back.
        service.executor.execute(new ConditionalUserPropertiesTask(service, origin, name, params));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // Unlike clearConditionalUserProperty, this calls service.logEvent directly instead of going through service.executor.execute.
        service.logEvent(origin, name, params);
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String name, String group) {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        // A new receiver per call keeps each answer tied to the call that asked for it.
        AnswerReceiver receiver = new AnswerReceiver();
        // The task gets the receiver, and the result is read back from that same receiver with a
        // limit of 5000.
        service.executor.execute(new ConditionalUserPropertiesTask(service, name, group, receiver));
        // A null from valueOf becomes an empty list, so callers never get null.
        List list = AnswerReceiver.valueOf(receiver.awaitAnswer(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        AnswerReceiver receiver = new AnswerReceiver();
        service.executor.execute(new GetUserPropertiesTask(service, origin, name, includeInternal, receiver));
        // Same limit of 5000 as the conditional property query; a null bundle is handled like an
        // empty one below.
        Bundle bundle = receiver.awaitAnswer(5000L);
        if (bundle == null || bundle.size() == 0) {
            // Collections.emptyMap cannot be modified, whereas the HashMap built below can, even
            // when every value was filtered out.
            return Collections.emptyMap();
        }
        // Sized to the bundle but may end up smaller: a bundle {count=3L, ok=true, n=2} yields
        // only {count=3L}, since Boolean and Integer values are dropped.
        HashMap map = new HashMap(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only numeric and text values are passed on
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                map.put(key, value);
            }
        }
        return map;
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        AnswerReceiver receiver = new AnswerReceiver();
        service.executor.execute(new GetValueTask(service, receiver, 1));
        // This limit is 50, a tenth of the 500 used by getCurrentScreenClass, getGmpAppId and getAppInstanceId.
        return receiver.awaitString(50L);
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        AnswerReceiver receiver = new AnswerReceiver();
        service.executor.execute(new GetValueTask(service, receiver, 4));
        return receiver.awaitString(500L);
    }

    @Override
    public final String getGmpAppId() {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        AnswerReceiver receiver = new AnswerReceiver();
        service.executor.execute(new GetValueTask(service, receiver, 0));
        return receiver.awaitString(500L);
    }

    @Override
    public final void endAdUnitExposure(String name) {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        // Differs from beginAdUnitExposure only in the int handed to PropertyOrExposureTask, 1
        // here and 0 there; setConditionalUserProperty uses the Bundle constructor of the same
        // task.
        service.executor.execute(new PropertyOrExposureTask(service, name, 1));
    }

    @Override
    public final void beginAdUnitExposure(String name) {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        service.executor.execute(new PropertyOrExposureTask(service, name, 0));
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        AnswerReceiver receiver = new AnswerReceiver();
        service.executor.execute(new GetValueTask(service, receiver, 3));
        return receiver.awaitString(500L);
    }

    @Override
    public final long generateEventId() {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        AnswerReceiver receiver = new AnswerReceiver();
        service.executor.execute(new GetValueTask(service, receiver, 2));
        // If valueOf yields null, the fallback seeds a new Random from nanoTime XOR
        // currentTimeMillis and adds the pre-incremented service.localIdCount. For example,
        // nextLong 10 with localIdCount 4 sets the counter to 5 and returns 15. The sum wraps on
        // long overflow, and the counter only advances on this path.
        Long l = AnswerReceiver.valueOf(receiver.awaitAnswer(500L), Long.class);
        // Falls back to a locally generated value when the service gives no answer in time
        return l == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++service.localIdCount : l.longValue();
    }

    @Override
    public final int getMaxUserProperties(String name) {
        MeasurementService service = this.service;
        Objects.requireNonNull(service);
        AnswerReceiver receiver = new AnswerReceiver();
        service.executor.execute(new GetMaxUserPropertiesTask(service, name, receiver));
        // The longest limit in this class, 10000, twice that of the list and map queries.
        Integer num = AnswerReceiver.valueOf(receiver.awaitAnswer(10000L), Integer.class);
        if (num == null) {
            // Returned whenever valueOf yields null, such as when no answer arrives within the
            // limit.
            return 25;
        }
        return num.intValue();
    }
}
