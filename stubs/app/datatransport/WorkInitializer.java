// A plain stand-in for DataTransport's work initializer (its cct backend can't be had here): its event
// store, whose loadActiveContexts() gives the contexts with pending events, and its work scheduler.
package datatransport;

public final class WorkInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public WorkInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
