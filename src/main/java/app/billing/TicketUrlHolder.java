/*
 * Holds one shared, mutable ticket URL, empty until something assigns it.
 */
package app.billing;

public final class TicketUrlHolder {

    public static String ticketUrl = "";

}
