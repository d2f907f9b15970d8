/*
 * Wraps a message-only error in a Firebase exception type.
 */
package app.errors;

import com.google.firebase.FirebaseException;

public class ServiceException extends FirebaseException {
    public ServiceException(String msg) {
        super(msg);
    }
}
