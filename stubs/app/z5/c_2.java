// A plain stand-in for DataTransport's encoding exception (its cct backend can't be had here).
package z5;

public class c_2 extends Exception {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
