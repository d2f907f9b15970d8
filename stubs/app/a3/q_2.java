// A plain stand-in for DataTransport's store schema step (its cct backend can't be had here); only its
// type is named.
package a3;

public final class q_2 {
}
