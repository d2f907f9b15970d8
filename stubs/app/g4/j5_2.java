// A plain stand-in for the analytics measurement SDK's client interface (an ad-like Google service
// that can't be had here): the calls AnalyticsServiceClient answers.
package g4;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface j5_2 {
    void g(Bundle data);

    void i(String group, String name, Bundle params);

    void j(String group, String name, Bundle params);

    List<Bundle> l(String name, String group);

    Map<String, Object> c(String group, String name, boolean flag);

    String f();

    String h();

    String r();

    void e(String name);

    void a(String name);

    String k();

    long b();

    int d(String name);
}
