// A plain stand-in for DataTransport's batched log request (its cct backend can't be had here): the
// batch of events posted as JSON.
package u2;

import java.util.List;

public final class o_2 {
    public final List<?> logRequest;

    public o_2(List<?> logRequest) {
        this.logRequest = logRequest;
    }
}
