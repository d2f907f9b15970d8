// A plain stand-in for DataTransport's work scheduler (its cct backend can't be had here): schedules the
// upload of a context's events.
package datatransport;

public interface WorkScheduler {
    void schedule(TransportContext context, int attemptNumber);
}
