/*
 * Turns the reply to an AYA payment request into one call on the listener held by the given
 * InvoiceDetailViewModel. A successful HTTP reply is sent on by its body's response code. An
 * unsuccessful one is reported from its error body. A transport failure gets a fixed connectivity
 * message. Outside the "1000" branch, a null listener throws NullPointerException instead of being
 * skipped.
 */
package app.billing2;

import com.welvemex.customer.networks.responses.AYAPaymentResponse;

import app.errors.ErrorMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.Objects;

public final class InvoiceAyaPaymentCallback implements Callback<AYAPaymentResponse> {
  /**
   * Only its listener field is read, and it is read again at each callback, so whichever listener
   * is set when the call completes is the one notified.
   */
  public final InvoiceDetailViewModel presenter;

  public InvoiceAyaPaymentCallback(InvoiceDetailViewModel presenter) {
    this.presenter = presenter;
  }

  @Override public void onResponse(Call<AYAPaymentResponse> call,
      Response<AYAPaymentResponse> response) {
    AYAPaymentResponse ayaResponse;
    // An unsuccessful reply whose error body is null matches neither branch, so no listener method
    // is called.
    if (response.isSuccessful()) {
      ayaResponse = Objects.requireNonNull(response.body());
      String responseCode = ayaResponse.getResponseCode();
      // a missing response code is reported like an unknown one
      switch (responseCode != null ? responseCode : "") {
        case "1":
          Objects.requireNonNull(this.presenter.listener)
              .onAyaPayment(ayaResponse);
          break;
        // For "1000", the first error gives both the message and the field code, and an empty list
        // falls back to the response message with "500", as does a null list. Any exception here is
        // swallowed without a listener call.
        case "1000":
          try {
            if (ayaResponse.getError() != null && ayaResponse.getError().size() > 0) {
              Objects.requireNonNull(this.presenter.listener)
                  .onFailure(
                      String.valueOf(Objects.requireNonNull(ayaResponse.getError())
                          .get(0)
                          .getErrorMessage()),
                      String.valueOf(
                          Objects.requireNonNull(ayaResponse.getError())
                              .get(0)
                              .getFieldCode()));
            } else {
              Objects.requireNonNull(this.presenter.listener)
                  .onFailure(
                      String.valueOf(ayaResponse.getResponseMessage()),
                      "500");
            }
          } catch (Exception ignored) {
          }
          break;
        // Unlike "-1", this code goes to onError with "1001" as the code text; it sits outside any
        // try, so a null message throws NullPointerException here.
        case "1001":
          Objects.requireNonNull(this.presenter.listener)
              .onError(Objects.requireNonNull(ayaResponse.getResponseMessage()),
                  String.valueOf(ayaResponse.getResponseCode()));
          break;
        case "-1":
          Objects.requireNonNull(this.presenter.listener)
              .onFailure(Objects.requireNonNull(ayaResponse.getResponseMessage()),
                  String.valueOf(ayaResponse.getResponseCode()));
          break;
        // Any other code, including a missing one, reports the raw reply's HTTP reason phrase as
        // the message, whatever text the server sent.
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
   * The Throwable is ignored; every transport or conversion failure gives the same message and
   * code.
   */
  @Override public void onFailure(Call<AYAPaymentResponse> call, Throwable t) {
    Objects.requireNonNull(this.presenter.listener)
        .onFailure("Please Check You Internet Connection", "500");
  }
}
