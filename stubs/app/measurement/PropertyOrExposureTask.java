// A plain stand-in for an analytics measurement service task (an ad-like Google service that can't
// be had here): keeps a conditional user property bundle, or begins (0) / ends (1) an ad unit's
// exposure.
package measurement;

import android.os.Bundle;

public class PropertyOrExposureTask implements Runnable {
    private final MeasurementService service;
    private final Bundle data;
    private final String name;
    private final int kind;

    public PropertyOrExposureTask(MeasurementService service, Bundle data) {
        this(service, data, null, -1);
    }

    public PropertyOrExposureTask(MeasurementService service, String name, int kind) {
        this(service, null, name, kind);
    }

    private PropertyOrExposureTask(MeasurementService service, Bundle data, String name, int kind) {
        this.service = service;
        this.data = data;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == -1) {
            service.conditionalProperties.add(new Bundle(data));
        } else if (kind == 0) {
            service.adUnitsInExposure.add(name);
        } else {
            service.adUnitsInExposure.remove(name);
        }
    }
}
