// A plain stand-in for DataTransport's event store client (its cct backend can't be had here): the work
// that a critical section runs; j() gives the section's result.
package a3;

public interface c_2 {
    Object j();
}
