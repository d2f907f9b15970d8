package app.callback;

import com.welvemex.customer.networks.responses.ComplainPreloadResponse;
import com.welvemex.customer.networks.responses.TicketResponse;

/**
 * Extends NetworkCallback, so implementers also receive onNotice with a message and a store URL.
 */
public interface ComplainPreloadCallback extends NetworkCallback {

    void onComplainPreload(ComplainPreloadResponse response);

    void onTicket(TicketResponse response);
}
