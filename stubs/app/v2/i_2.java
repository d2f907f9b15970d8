// A plain stand-in for DataTransport's persisted event (its cct backend can't be had here); only its type
// is named.
package v2;

public final class i_2 {
}
