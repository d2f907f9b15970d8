/*
 * One listener slot shared by ComplainPreloadHandler and TicketCallback for their replies.
 */
package app.billing2;

import app.callback.ComplainPreloadCallback;

public final class TicketHolder extends BaseViewModel {
    public ComplainPreloadCallback target;
}
