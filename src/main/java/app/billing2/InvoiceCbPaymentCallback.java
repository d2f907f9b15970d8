/*
 * Turns the reply to a CB payment request into one listener call on the given
 * InvoiceDetailViewModel. Success code "1" hands the whole body to onCbPayment. Codes "1000",
 * "1001" and "-1" become error or failure calls. Any other code, an error body or a transport
 * failure is reported with "500". Apart from "1000", every listener call throws
 * NullPointerException if no listener is set.
 */
package app.billing2;

import com.welvemex.customer.networks.responses.CBPaymentResponse;

import app.errors.ErrorMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.Objects;

public final class InvoiceCbPaymentCallback implements Callback<CBPaymentResponse> {
  /**
   * Read only for its listener, looked up anew at each callback.
   */
  public final InvoiceDetailViewModel presenter;

  public InvoiceCbPaymentCallback(InvoiceDetailViewModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Call<CBPaymentResponse> call, Response<CBPaymentResponse> response) {
    // If the reply is unsuccessful and has no error body, neither branch runs and the listener
    // hears nothing.
    if (response.isSuccessful()) {
      // A successful reply without a body fails here before any dispatch.
      CBPaymentResponse cbResponse = Objects.requireNonNull(response.body());
      String responseCode = cbResponse.getResponseCode();
      // a missing response code is reported like an unknown one
      switch (responseCode != null ? responseCode : "") {
        case "1":
          Objects.requireNonNull(this.presenter.listener)
              .onCbPayment(cbResponse);
          break;
        // For "1000", only the first error's message is passed, always with "500" as the code. An
        // empty list falls back to the response message, as does a null list. Exceptions are
        // swallowed without a listener call.
        case "1000":
          try {
            if (cbResponse.getError() != null && cbResponse.getError().size() > 0) {
              Objects.requireNonNull(this.presenter.listener)
                  .onFailure(
                      String.valueOf(Objects.requireNonNull(cbResponse.getError())
                          .get(0)
                          .getErrorMessage()),
                      "500");
            } else {
              Objects.requireNonNull(this.presenter.listener)
                  .onFailure(String.valueOf(cbResponse.getResponseMessage()),
                      "500");
            }
          } catch (Exception ignored) {
          }
          break;
        // This is the only code sent to onError instead of onFailure, carrying "1001" as its code;
        // a null message throws here.
        case "1001":
          Objects.requireNonNull(this.presenter.listener)
              .onError(
                  Objects.requireNonNull(cbResponse.getResponseMessage()),
                  String.valueOf(cbResponse.getResponseCode()));
          break;
        case "-1":
          Objects.requireNonNull(this.presenter.listener)
              .onFailure(Objects.requireNonNull(cbResponse.getResponseMessage()),
                  String.valueOf(cbResponse.getResponseCode()));
          break;
        // For example, an unrecognised code on an HTTP 200 reply reports the server's reason
        // phrase for that status.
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

  /**
   * The Throwable is discarded, so a timeout and a parse error give the same report.
   */
  @Override
  public void onFailure(Call<CBPaymentResponse> call, Throwable t) {
    Objects.requireNonNull(this.presenter.listener)
        .onFailure("Please Check You Internet Connection", "500");
  }
}
