/*
 * Listener slot that ComplainListHandler reads on each reply; it must be non-null then.
 */
package app.billing2;

import app.callback.ComplainListCallback;

public final class ComplainListHolder extends BaseViewModel {
    public ComplainListCallback target;
}
