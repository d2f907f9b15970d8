/*
 * Holds the listener that TncHandler reads when it reports a terms reply.
 */
package app.billing2;

import app.callback.TncCallback;

public final class TncViewModel extends BaseViewModel {

    public TncCallback listener;
}
