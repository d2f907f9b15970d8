// A plain stand-in for DataTransport's client health metrics store (its cct backend can't be had here):
// loadClientMetrics() is the work a critical section runs and gives the section's result.
package datatransport;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
