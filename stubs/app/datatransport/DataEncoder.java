// A plain stand-in for the Firebase data encoder that DataTransport's cct backend uses (the backend
// can't be had here).
package datatransport;

public interface DataEncoder {
}
