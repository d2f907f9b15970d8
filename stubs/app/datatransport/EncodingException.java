// A plain stand-in for the Firebase encoders' encoding exception (DataTransport's cct backend can't be
// had here).
package datatransport;

public class EncodingException extends Exception {
    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
