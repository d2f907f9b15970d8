/*
 * Declares the billing backend's endpoints for Retrofit, which generates an implementation that
 * turns each method into a POST to its path relative to the client's base URL. Each method returns
 * an unexecuted Call, so nothing is sent until the caller runs execute() or enqueue(). A Call runs
 * only once; a retry needs clone(). Request objects are serialized as the JSON body, and replies
 * are parsed into the declared response class.
 */
package app.billing;

import com.welvemex.customer.networks.requests.CBPaymentQRDownloadRequest;
import com.welvemex.customer.networks.requests.CancelPlanRequest;
import com.welvemex.customer.networks.requests.ChangePlanPreloadRequest;
import com.welvemex.customer.networks.requests.ChangePlanRequest;
import com.welvemex.customer.networks.requests.ComplainListRequest;
import com.welvemex.customer.networks.requests.EmptyRequest;
import com.welvemex.customer.networks.requests.InvoiceDetailRequest;
import com.welvemex.customer.networks.requests.InvoiceListRequest;
import com.welvemex.customer.networks.requests.KBZPaymentRequest;
import com.welvemex.customer.networks.requests.LoginRequest;
import com.welvemex.customer.networks.requests.PaginationRequest;
import com.welvemex.customer.networks.requests.PaymentRequest;
import com.welvemex.customer.networks.requests.PlanByBandWidthRequest;
import com.welvemex.customer.networks.requests.ReceiptDetailRequest;
import com.welvemex.customer.networks.requests.ReceiptListRequest;
import com.welvemex.customer.networks.requests.ResetPasswordRequest;
import com.welvemex.customer.networks.requests.TicketCreateUpdateRequest;
import com.welvemex.customer.networks.requests.UpdateProfileRequest;
import com.welvemex.customer.networks.responses.AYAPaymentResponse;
import com.welvemex.customer.networks.responses.ActivePlanListResponse;
import com.welvemex.customer.networks.responses.CBPaymentQRDownloadQRResponse;
import com.welvemex.customer.networks.responses.CBPaymentResponse;
import com.welvemex.customer.networks.responses.ChangePlanPreloadResponse;
import com.welvemex.customer.networks.responses.ComplainListResponse;
import com.welvemex.customer.networks.responses.ComplainPreloadResponse;
import com.welvemex.customer.networks.responses.EmptyResponse;
import com.welvemex.customer.networks.responses.HomeResponse;
import com.welvemex.customer.networks.responses.InvoiceDetailResponse;
import com.welvemex.customer.networks.responses.InvoiceListResponse;
import com.welvemex.customer.networks.responses.KBZPaymentResponse;
import com.welvemex.customer.networks.responses.LoginResponse;
import com.welvemex.customer.networks.responses.PaymentMethodResponse;
import com.welvemex.customer.networks.responses.PendingPlanListResponse;
import com.welvemex.customer.networks.responses.PlanByBandWidthResponse;
import com.welvemex.customer.networks.responses.ProfileResponse;
import com.welvemex.customer.networks.responses.ReceiptListResponse;
import com.welvemex.customer.networks.responses.SuccessResponse;
import com.welvemex.customer.networks.responses.SupportResponse;
import com.welvemex.customer.networks.responses.TNCResponse;
import com.welvemex.customer.networks.responses.TicketResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BillingApi {

    /**
     * Takes no arguments, so only the headers on the client identify the caller.
     */
    @POST("tnc")
    Call<TNCResponse> getTnc();

    // ── Tickets ──
    @POST("ticket/createOrUpdate.json")
    Call<TicketResponse> createOrUpdateTicket(@Body TicketCreateUpdateRequest ticketCreateUpdateRequest);

    // ── Plan ──
    @POST("plan/change-plan")
    Call<SuccessResponse> changePlan(@Body ChangePlanRequest changePlanRequest);

    /**
     * Paging or filtering for the invoice list travels in the InvoiceListRequest body.
     */
    @POST("customer/invoice")
    Call<InvoiceListResponse> getInvoiceList(@Body InvoiceListRequest invoiceListRequest);

    // ── Complain ──
    @POST("complain/preload-complain")
    Call<ComplainPreloadResponse> getComplainPreload(@Body EmptyRequest emptyRequest);

    // ── Receipt ──
    @POST("customer/receipt")
    Call<ReceiptListResponse> getReceiptList(@Body ReceiptListRequest receiptListRequest);

    // ── Profile ──
    @POST("profile-info")
    Call<ProfileResponse> getProfile();

    // ── Logout ──
    @POST("customer-logout")
    Call<EmptyResponse> logout();

    // ── Payment Type ──
    @POST("payment-type-list")
    Call<PaymentMethodResponse> getPaymentTypeList();

    // ── Home ──
    @POST("home")
    Call<HomeResponse> getHome();

    // ── Update Profile ──
    @POST("customer/updateProfile")
    Call<SuccessResponse> updateProfile(@Body UpdateProfileRequest updateProfileRequest);

    // ── Receipt Detail ──
    @POST("customer/invoice-detail")
    Call<InvoiceDetailResponse> getReceiptDetail(@Body ReceiptDetailRequest receiptDetailRequest);

    // ── Plan ──
    @POST("plan/active-plan")
    Call<ActivePlanListResponse> getActivePlanList(@Body PaginationRequest paginationRequest);

    // ── Login ──
    @POST("customer-login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * Shares PaginationRequest with getActivePlanList, so both plan lists are paged with the same
     * request shape.
     */
    @POST("plan/pending-plan")
    Call<PendingPlanListResponse> getPendingPlanList(@Body PaginationRequest paginationRequest);

    // ── Payment ──
    @POST("payment/make_payment")
    Call<CBPaymentResponse> makeCBPayment(@Body PaymentRequest paymentRequest);

    // ── Support ──
    @POST("support")
    Call<SupportResponse> getSupport();

    /**
     * Fetches a QR for a CB payment, keyed by whatever the download request carries.
     */
    @POST("payment/downloadQR")
    Call<CBPaymentQRDownloadQRResponse> downloadCBPaymentQR(@Body CBPaymentQRDownloadRequest cbPaymentQRDownloadRequest);

    // ── Complain ──
    @POST("ticket/list.json")
    Call<ComplainListResponse> getComplainList(@Body ComplainListRequest complainListRequest);

    /**
     * makeCBPayment, makeKBZPayment and makeAYAPayment all post to payment/make_payment. They
     * differ only in the body type sent and the class the reply is parsed into.
     */
    @POST("payment/make_payment")
    Call<KBZPaymentResponse> makeKBZPayment(@Body KBZPaymentRequest kbzPaymentRequest);

    /**
     * The reply is parsed with the same LoginResponse shape as login().
     */
    @POST("reset-password")
    Call<LoginResponse> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    /**
     * Sends the same PaymentRequest type as makeCBPayment, so only the chosen method decides
     * whether the reply is read as an AYA or a CB response.
     */
    @POST("payment/make_payment")
    Call<AYAPaymentResponse> makeAYAPayment(@Body PaymentRequest paymentRequest);

    // ── Plan ──
    @POST("plan/change-plan-preload")
    Call<ChangePlanPreloadResponse> getChangePlanPreload(@Body ChangePlanPreloadRequest changePlanPreloadRequest);

    /**
     * Bandwidth selection in the body narrows the plans returned. This is used alongside the
     * change-plan preload.
     */
    @POST("plan/get-plan-by-bandwidth")
    Call<PlanByBandWidthResponse> getPlanByBandWidth(@Body PlanByBandWidthRequest planByBandWidthRequest);

    /**
     * Hits the same path and parses into the same InvoiceDetailResponse as getReceiptDetail. Only
     * the request body type differs.
     */
    @POST("customer/invoice-detail")
    Call<InvoiceDetailResponse> getInvoiceDetail(@Body InvoiceDetailRequest invoiceDetailRequest);

    /**
     * The reply is a generic SuccessResponse, as with changePlan and updateProfile.
     */
    @POST("plan/cancel-plan")
    Call<SuccessResponse> cancelPlan(@Body CancelPlanRequest cancelPlanRequest);
}
