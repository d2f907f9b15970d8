// A plain stand-in for DataTransport's data encoder (its cct backend can't be had here).
package z5;

public interface a_2 {
}
