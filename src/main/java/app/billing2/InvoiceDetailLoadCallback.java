/*
 * Turns the reply to an invoice detail request into one call on the listener held by the given
 * InvoiceDetailViewModel. Code "1" delivers the parsed detail, and "2001" raises a notice with a
 * store URL. Codes "1000", "1001" and "-1" report errors, and any other code reports the HTTP
 * reason phrase. An unsuccessful reply is reported through its error body, and a transport failure
 * is logged and then reported as a connectivity message. The listener is read from the presenter
 * on each callback, so it must be set before the request completes.
 */
package app.billing2;

import android.util.Log;

import com.welvemex.customer.networks.responses.InvoiceDetailResponse;

import app.errors.ErrorMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.Objects;

public final class InvoiceDetailLoadCallback implements Callback<InvoiceDetailResponse> {
  /**
   * Only its listener is used; a null listener throws NullPointerException in every branch whose
   * exceptions are not swallowed.
   */
  public final InvoiceDetailViewModel presenter;

  public InvoiceDetailLoadCallback(InvoiceDetailViewModel presenter) {
    this.presenter = presenter;
  }

  @Override public void onResponse(Call<InvoiceDetailResponse> call,
      Response<InvoiceDetailResponse> response) {
    InvoiceDetailResponse invoiceDetailResponse;
    if (response.isSuccessful()) {
      // A 2xx reply with an empty body throws NullPointerException here, and no listener method
      // runs.
      invoiceDetailResponse = Objects.requireNonNull(response.body());
      String responseCode = invoiceDetailResponse.getResponseCode();
      // a missing response code is reported like an unknown one
      switch (responseCode != null ? responseCode : "") {
        case "1":
          Objects.requireNonNull(this.presenter.listener)
              .onInvoiceDetail(invoiceDetailResponse);
          break;
        // For "1000", the first error's message goes out with "500", and an empty list falls back
        // to the response message, and so does a null list.
        case "1000":
          try {
            if (invoiceDetailResponse.getError() != null && invoiceDetailResponse.getError().size() > 0) {
              Objects.requireNonNull(this.presenter.listener)
                  .onFailure(
                      String.valueOf(Objects.requireNonNull(invoiceDetailResponse.getError())
                          .get(0)
                          .getErrorMessage()),
                      "500");
            } else {
              Objects.requireNonNull(this.presenter.listener)
                  .onFailure(String.valueOf(invoiceDetailResponse.getResponseMessage()),
                      "500");
            }
          } catch (Exception e) {
          }
          break;
        // Goes to onError with "1001" as the code, not to onFailure; a null message throws, since
        // there is no try around it.
        case "1001":
          Objects.requireNonNull(this.presenter.listener)
              .onError(
                  Objects.requireNonNull(invoiceDetailResponse.getResponseMessage()),
                  String.valueOf(invoiceDetailResponse.getResponseCode()));
          break;
        // Passes the response message with "-1" as its code, so the listener can tell this apart
        // from the "500" failures.
        case "-1":
          Objects.requireNonNull(this.presenter.listener)
              .onFailure(Objects.requireNonNull(invoiceDetailResponse.getResponseMessage()),
                  String.valueOf(invoiceDetailResponse.getResponseCode()));
          break;
        // For "2001", the first error supplies the notice text and the store URL. Without an error
        // entry there is no store URL, so the response message goes out as a failure.
        case "2001":
          try {
            if (invoiceDetailResponse.getError() != null && invoiceDetailResponse.getError().size() > 0) {
              Objects.requireNonNull(this.presenter.listener)
                  .onNotice(
                      String.valueOf(Objects.requireNonNull(invoiceDetailResponse.getError())
                          .get(0)
                          .getErrorMessage()),
                      String.valueOf(
                              Objects.requireNonNull(invoiceDetailResponse.getError()).get(0).getStoreUrl()));
            } else {
              // String.valueOf turns a null response message into the text "null" instead of
              // throwing.
              Objects.requireNonNull(this.presenter.listener)
                  .onFailure(String.valueOf(invoiceDetailResponse.getResponseMessage()), "500");
            }
          } catch (Exception e) {
          }
          break;
        // Covers unknown codes and a null code; the message is the reason phrase from the raw HTTP
        // status line.
        default:
          Objects.requireNonNull(this.presenter.listener)
              .onFailure(response.raw().message(), "500");
          break;
      }
    } else if (response.errorBody() != null) {
      // ResponseBody.string() declares IOException; it is passed on unchecked
      try {
        Objects.requireNonNull(this.presenter.listener)
            .onFailure(ErrorMessages.fromBody(Objects.requireNonNull(response.errorBody())
                .string()), "500");
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @Override public void onFailure(Call<InvoiceDetailResponse> call, Throwable t) {
    // The Throwable's message is logged before the fixed message is sent; String.valueOf keeps a
    // null message from reaching Log.e as null.
    Log.e("OnFailure", String.valueOf(t.getMessage()));
    Objects.requireNonNull(this.presenter.listener)
        .onFailure("Please Check You Internet Connection", "500");
  }
}
