package app.analytics;

import android.os.Bundle;

import c4.b1_2;
import c4.c1_2;
import c4.d1_2;
import c4.j0_2;
import c4.k1_2;
import c4.x0_2;
import c4.z0_2;

import g4.j5_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Each method hands a task to service.a. Methods that return a value read it back through a j0_2
 * receiver with a limit.
 */
public final class AnalyticsServiceClient implements j5_2 {
    public final k1_2 service;

    public AnalyticsServiceClient(k1_2 service) {
        this.service = service;
    }

    @Override
    public final void g(Bundle data) {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        service.a.execute(new z0_2(service, data));
    }

    @Override
    public final void i(String group, String name, Bundle params) {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        service.a.execute(new x0_2(service, group, name, params));
    }

    @Override
    public final void j(String group, String name, Bundle params) {
        // Unlike i, this calls service.c directly instead of going through service.a.execute.
        service.c(group, name, params);
    }

    @Override
    public final List<Bundle> l(String name, String group) {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        j0_2 receiver = new j0_2();
        service.a.execute(new x0_2(service, name, group, receiver));
        // A null from b0 becomes an empty list, so callers never get null.
        List list = j0_2.b0(receiver.e(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final Map<String, Object> c(String group, String name, boolean flag) {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        j0_2 receiver = new j0_2();
        service.a.execute(new c1_2(service, group, name, flag, receiver));
        Bundle bundle = receiver.e(5000L);
        // A null or empty bundle gives the immutable Collections.emptyMap(). Otherwise the result
        // is a new mutable HashMap.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap map = new HashMap(bundle.size());
        // Other value types are dropped. Keys mapped to null are dropped too, because null fails
        // every instanceof test.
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
    public final String f() {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        j0_2 receiver = new j0_2();
        service.a.execute(new b1_2(service, receiver, 1));
        // This limit is 50, a tenth of the 500 used by h, r and k.
        return receiver.h(50L);
    }

    @Override
    public final String h() {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        j0_2 receiver = new j0_2();
        service.a.execute(new b1_2(service, receiver, 4));
        return receiver.h(500L);
    }

    @Override
    public final String r() {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        j0_2 receiver = new j0_2();
        service.a.execute(new b1_2(service, receiver, 0));
        return receiver.h(500L);
    }

    @Override
    public final void e(String name) {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        service.a.execute(new z0_2(service, name, 1));
    }

    @Override
    public final void a(String name) {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        service.a.execute(new z0_2(service, name, 0));
    }

    @Override
    public final String k() {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        j0_2 receiver = new j0_2();
        service.a.execute(new b1_2(service, receiver, 3));
        return receiver.h(500L);
    }

    @Override
    public final long b() {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        j0_2 receiver = new j0_2();
        service.a.execute(new b1_2(service, receiver, 2));
        Long l = j0_2.b0(receiver.e(500L), Long.class);
        // Falls back to a locally generated value when the service gives no answer in time
        return l == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++service.c : l.longValue();
    }

    @Override
    public final int d(String name) {
        k1_2 service = this.service;
        Objects.requireNonNull(service);
        j0_2 receiver = new j0_2();
        service.a.execute(new d1_2(service, name, receiver));
        Integer num = j0_2.b0(receiver.e(10000L), Integer.class);
        // If no Integer arrives within the 10000 limit, the result is 25.
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }
}
