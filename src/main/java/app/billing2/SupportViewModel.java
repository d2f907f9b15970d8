/*
 * Holds the listener that SupportHandler reads when it reports a support reply.
 */
package app.billing2;

import app.callback.SupportCallback;

public final class SupportViewModel extends BaseViewModel {

    public SupportCallback listener;
}
