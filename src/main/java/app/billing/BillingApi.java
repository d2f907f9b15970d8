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

import o9.b_2;

import q9.a_2;
import q9.o_2;

/**
 * Each method maps one fixed path string to a request body type and a response type. Paths must
 * match exactly, including the .json suffix on the ticket paths.
 */
public interface BillingApi {

    /**
     * Takes no body argument, like getProfile, logout, getPaymentTypeList, getHome and getSupport.
     * getComplainPreload sends an EmptyRequest instead.
     */
    @o_2("tnc")
    b_2<TNCResponse> getTnc();

    // ── Tickets ──
    @o_2("ticket/createOrUpdate.json")
    b_2<TicketResponse> createOrUpdateTicket(@a_2 TicketCreateUpdateRequest ticketCreateUpdateRequest);

    // ── Plan ──
    @o_2("plan/change-plan")
    b_2<SuccessResponse> changePlan(@a_2 ChangePlanRequest changePlanRequest);

    @o_2("customer/invoice")
    b_2<InvoiceListResponse> getInvoiceList(@a_2 InvoiceListRequest invoiceListRequest);

    // ── Complain ──
    @o_2("complain/preload-complain")
    b_2<ComplainPreloadResponse> getComplainPreload(@a_2 EmptyRequest emptyRequest);

    // ── Receipt ──
    @o_2("customer/receipt")
    b_2<ReceiptListResponse> getReceiptList(@a_2 ReceiptListRequest receiptListRequest);

    // ── Profile ──
    @o_2("profile-info")
    b_2<ProfileResponse> getProfile();

    // ── Logout ──
    @o_2("customer-logout")
    b_2<EmptyResponse> logout();

    // ── Payment Type ──
    @o_2("payment-type-list")
    b_2<PaymentMethodResponse> getPaymentTypeList();

    // ── Home ──
    @o_2("home")
    b_2<HomeResponse> getHome();

    // ── Update Profile ──
    @o_2("customer/updateProfile")
    b_2<SuccessResponse> updateProfile(@a_2 UpdateProfileRequest updateProfileRequest);

    // ── Receipt Detail ──
    @o_2("customer/invoice-detail")
    b_2<InvoiceDetailResponse> getReceiptDetail(@a_2 ReceiptDetailRequest receiptDetailRequest);

    // ── Plan ──
    @o_2("plan/active-plan")
    b_2<ActivePlanListResponse> getActivePlanList(@a_2 PaginationRequest paginationRequest);

    // ── Login ──
    @o_2("customer-login")
    b_2<LoginResponse> login(@a_2 LoginRequest loginRequest);

    /**
     * Uses the same PaginationRequest type as getActivePlanList but a different path.
     */
    @o_2("plan/pending-plan")
    b_2<PendingPlanListResponse> getPendingPlanList(@a_2 PaginationRequest paginationRequest);

    // ── Payment ──
    @o_2("payment/make_payment")
    b_2<CBPaymentResponse> makeCBPayment(@a_2 PaymentRequest paymentRequest);

    // ── Support ──
    @o_2("support")
    b_2<SupportResponse> getSupport();

    /**
     * The QR download has its own path, separate from the shared make_payment path.
     */
    @o_2("payment/downloadQR")
    b_2<CBPaymentQRDownloadQRResponse> downloadCBPaymentQR(@a_2 CBPaymentQRDownloadRequest cbPaymentQRDownloadRequest);

    // ── Complain ──
    @o_2("ticket/list.json")
    b_2<ComplainListResponse> getComplainList(@a_2 ComplainListRequest complainListRequest);

    /**
     * Same path as makeCBPayment and makeAYAPayment. Only the request and response types differ,
     * so the method the caller picks decides how the reply is parsed.
     */
    @o_2("payment/make_payment")
    b_2<KBZPaymentResponse> makeKBZPayment(@a_2 KBZPaymentRequest kbzPaymentRequest);

    /**
     * Returns LoginResponse, the same type as login.
     */
    @o_2("reset-password")
    b_2<LoginResponse> resetPassword(@a_2 ResetPasswordRequest resetPasswordRequest);

    /**
     * Sends the same PaymentRequest type as makeCBPayment to the same path, but parses the reply
     * as AYAPaymentResponse.
     */
    @o_2("payment/make_payment")
    b_2<AYAPaymentResponse> makeAYAPayment(@a_2 PaymentRequest paymentRequest);

    // ── Plan ──
    @o_2("plan/change-plan-preload")
    b_2<ChangePlanPreloadResponse> getChangePlanPreload(@a_2 ChangePlanPreloadRequest changePlanPreloadRequest);

    /**
     * Plan lookup by bandwidth, on its own path.
     */
    @o_2("plan/get-plan-by-bandwidth")
    b_2<PlanByBandWidthResponse> getPlanByBandWidth(@a_2 PlanByBandWidthRequest planByBandWidthRequest);

    /**
     * Same path and response type as getReceiptDetail. Only the request body type differs.
     */
    @o_2("customer/invoice-detail")
    b_2<InvoiceDetailResponse> getInvoiceDetail(@a_2 InvoiceDetailRequest invoiceDetailRequest);

    /**
     * Returns SuccessResponse, the same as changePlan.
     */
    @o_2("plan/cancel-plan")
    b_2<SuccessResponse> cancelPlan(@a_2 CancelPlanRequest cancelPlanRequest);
}
