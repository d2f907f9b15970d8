package app.errors;

import p5.d_2;

/**
 * Takes only a message and passes it unchanged to the superclass constructor.
 */
public class ServiceException extends d_2 {
    public ServiceException(String msg) {
        super(msg);
    }
}
