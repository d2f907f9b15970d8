// A plain stand-in for DataTransport's transport context (its cct backend can't be had here), which the
// work initializer schedules; only its type is named.
package datatransport;

public final class TransportContext {
}
