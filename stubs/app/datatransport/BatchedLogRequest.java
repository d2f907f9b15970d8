// A plain stand-in for DataTransport's batched log request (its cct backend can't be had here): the
// batch of events posted as JSON.
package datatransport;

import java.util.List;

public final class BatchedLogRequest {
    public final List<?> logRequest;

    public BatchedLogRequest(List<?> logRequest) {
        this.logRequest = logRequest;
    }
}
