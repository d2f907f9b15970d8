/*
 * Robolectric tests drive the invoice list, the invoice detail screen and its payment dialogs
 * against a stub billing server that each test starts and signs in to through TestServer. A test
 * builds an activity, waits on a condition handed to TestServer.waitFor until the server's reply
 * has reached the views, then asserts on views, fragments looked up by tag, toasts and the intents
 * the activity started. detail() sets the static InvoiceDetailActivity.currentInvoice before
 * building the screen and keeps its controller in the screen field, so recreate tests can rebuild
 * the same activity. choose() works on a screen that detail() returned, and stopServer stops
 * whichever server the test started last.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvemex.customer.activities.CBPayInformationActivity;
import com.welvemex.customer.activities.InvoiceActivity;
import com.welvemex.customer.activities.InvoiceDetailActivity;
import com.welvemex.customer.activities.LoginActivity;
import com.welvemex.customer.activities.ReceiptDetailActivity;
import com.welvemex.customer.activities.WebViewActivity;
import com.welvemex.customer.modelVO.CBPaymentVO;
import com.welvemex.customer.modelVO.InvoiceVO;
import com.welvemex.customer.modelVO.UserVO;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.BodyDialogFragment;
import app.dialogs.PaymentSuccessDialog;
import app.dialogs.PaymentTypeDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import stub.billing.BillingServer;

/**
 * Invoices, invoice detail and paying an invoice against the billing server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    /**
     * Set by the helpers and tests that start a server; only the last one is kept, so a test that
     * starts two must stop the first itself.
     */
    private BillingServer server;

    /** The invoice detail screen that detail() set up. */
    private ActivityController<InvoiceDetailActivity> screen;

    /**
     * Runs after every test, whether it passed or failed; the null check covers a test that failed
     * before a server was started.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }


    /**
     * Throws ClassCastException if id names a view that is not a TextView, and
     * NullPointerException if no view below root has that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Starts the server, signs in, selects the invoice invnumber and builds the detail screen,
     * returning once the invoice number is on screen.
     */
    private InvoiceDetailActivity detail(String invnumber) throws Exception {
        // Signing in comes before the activity is built, so the screen's first request already
        // carries a signed-in user.
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        InvoiceVO invoice = new InvoiceVO();
        invoice.setInvnumber(invnumber);
        // Must be set before setup(), which runs create, start and resume at once, so the screen
        // shows this invoice from its first load.
        InvoiceDetailActivity.currentInvoice = invoice;
        screen = Robolectric.buildActivity(InvoiceDetailActivity.class).setup();
        InvoiceDetailActivity activity = screen.get();
        // The number appears only after the server's reply is handled, so once the wait returns
        // the detail fields are filled.
        TestServer.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.tv_invoice_no).contains(invnumber));
        return activity;
    }

    /** Opens the payment type dialog, waits for its types and picks the one at position. */
    private PaymentTypeDialogFragment choose(InvoiceDetailActivity activity, int position) throws Exception {
        activity.findViewById(R.id.btn_pay).performClick();
        // The click only queues the fragment transaction; idling commits it so the lookup by tag
        // "paymentType" finds the dialog.
        ShadowLooper.idleMainLooper();
        PaymentTypeDialogFragment dialog = (PaymentTypeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("paymentType");
        RecyclerView list = dialog.getRootView().findViewById(R.id.rv_payment);
        // The rows exist only after the payment types arrive from the server, which offers three;
        // later tests use positions 0, 1 and 2 for three different flows.
        TestServer.waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(position).findViewById(R.id.cl_payment).performClick();
        return dialog;
    }

    @Test
    public void invoiceListSearchesSortsAndOpensTheDetail() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // The signed-in customer has six invoices on the server, so this waits for the full first
        // load before reading rows.
        TestServer.waitFor(() -> activity.adapter().getItemCount() == 6);
        RecyclerView list = activity.findViewById(R.id.rv_invoice);
        View first = list.getChildAt(0);
        assertEquals("INV-2026-0190", text(first, R.id.tv_plan_invoice));
        assertEquals("WX-10024", text(first, R.id.tv_plan_no));
        assertEquals("Due 2026-08-15", text(first, R.id.tv_plan_date));
        // An unpaid invoice shows the unpaid badge and hides the paid one; the paid invoice
        // checked further down shows the opposite buttons on its detail screen.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_unpaid).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_paid).getVisibility());

        // number, code or date, in any case; clearing shows all again
        AppCompatEditText search = activity.findViewById(R.id.et_search);
        // The query is lower case and matches the upper-case numbers, so matching ignores case;
        // this prefix matches two of the six numbers.
        search.setText("inv-2026-016");
        assertEquals(2, activity.adapter().getItemCount());
        // A plan code filters too; three invoices belong to this code.
        search.setText("wx-10021");
        assertEquals(3, activity.adapter().getItemCount());
        // A date query matches a single invoice.
        search.setText("2026-05-16");
        assertEquals(1, activity.adapter().getItemCount());
        // An empty query restores all six, so filtering never drops items from the list the
        // adapter filters.
        search.setText("");
        assertEquals(6, activity.adapter().getItemCount());

        View sort = activity.findViewById(R.id.iv_sort);
        // The first click moves sortState to 2, shows the ascending icon and puts the lowest
        // number first.
        sort.performClick();
        assertEquals(2, activity.sortState);
        assertEquals(R.drawable.ic_vector__accending, shadowOf(((android.widget.ImageView) sort).getDrawable()).getCreatedFromResId());
        assertEquals("INV-2026-0101", ((InvoiceVO) activity.adapter().items.get(0)).getInvnumber());
        // A second click returns sortState to 1 with the filter icon, and the highest number is
        // first again, the same order as on load.
        sort.performClick();
        assertEquals(1, activity.sortState);
        assertEquals(R.drawable.ic_invoice_filter, shadowOf(((android.widget.ImageView) sort).getDrawable()).getCreatedFromResId());
        assertEquals("INV-2026-0190", ((InvoiceVO) activity.adapter().items.get(0)).getInvnumber());

        // Idling lets the re-sort's pending layout run, so child 0 is the row bound to the first
        // item.
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).performClick();
        assertEquals(InvoiceDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping a row both starts the detail screen and stores the tapped invoice in the static
        // that the detail screen reads.
        assertEquals("INV-2026-0190", InvoiceDetailActivity.currentInvoice.getInvnumber());
    }

    @Test
    public void unpaidDetailShowsChargesInfoAndDownloadsTheInvoice() throws Exception {
        // This invoice is unpaid, has two charge lines and a file on the server.
        InvoiceDetailActivity activity = detail("INV-2026-0162");
        assertEquals("Issue Date: 2026-07-01", text(activity.getWindow().getDecorView(), R.id.tv_issue_date));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_charges)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_pay).getVisibility());
        // An unpaid invoice offers pay and hides the receipt button.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_receipt).getVisibility());

        // the markup of the payment information is rendered
        activity.findViewById(R.id.iv_info).performClick();
        ShadowLooper.idleMainLooper();
        BodyDialogFragment info = (BodyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("paymentInfo");
        // mView is read straight from the fragment after idling committed it.
        String shown = text(info.mView, R.id.tv_payment_info_desc);
        assertTrue(shown.startsWith("Please pay by 2026-07-15."));
        // No literal tag is left in the text, so the markup was rendered rather than shown as
        // source.
        assertFalse(shown.contains("<b>"));

        activity.findViewById(R.id.iv_download).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The download is handed to DownloadManager as one enqueued request whose URI ends with
        // the invoice's file path on the server.
        assertTrue(shadowOf(shadowOf(manager).getRequest(0)).getUri().toString().endsWith("/files/invoice/INV-2026-0162.txt"));
    }

    @Test
    public void invoiceWithoutUrlIsNotDownloadedAndPaidOneOpensItsReceipt() throws Exception {
        InvoiceDetailActivity unready = detail("INV-2026-0190");
        unready.findViewById(R.id.iv_download).performClick();
        // This invoice has no file URL, so the tap shows a toast instead of enqueuing a download.
        assertEquals("Invoice Not Found!", ShadowToast.getTextOfLatestToast());
        // detail() overwrites the server field, and stopServer would only stop the second server,
        // so the first is stopped here.
        server.stop();

        InvoiceDetailActivity paid = detail("INV-2026-0101");
        // A paid invoice hides pay; its receipt button opens the receipt screen and keeps the
        // invoice it came from in receiptData.
        assertEquals(View.GONE, paid.findViewById(R.id.btn_pay).getVisibility());
        paid.findViewById(R.id.btn_receipt).performClick();
        assertEquals(ReceiptDetailActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertEquals("INV-2026-0101", paid.receiptData.getInvnumber());
    }

    @Test
    public void paymentTypesAreMarkedAndOnlyTypeTwoAsksForARequiredPhone() throws Exception {
        InvoiceDetailActivity activity = detail("INV-2026-0162");
        PaymentTypeDialogFragment dialog = choose(activity, 1);
        // Position 1 becomes selectedPayment and its checked flag is set in the dialog's
        // paymentMethods list.
        assertEquals("AYA Pay", dialog.selectedPayment.getName());
        assertTrue(dialog.paymentMethods.get(1).isChecked());
        View phoneLayout = dialog.getRootView().findViewById(R.id.ly_phone_number);
        // Only this payment type shows the phone field.
        assertEquals(View.VISIBLE, phoneLayout.getVisibility());

        AppCompatAutoCompleteTextView phone = dialog.getRootView().findViewById(R.id.et_phone_no);
        phone.setText("");
        dialog.getRootView().findViewById(R.id.btn_pay_now).performClick();
        // An empty phone number sets the error "Required" and the dialog stays added, so nothing
        // is sent.
        assertEquals("Required", String.valueOf(phone.getError()));
        assertTrue(dialog.isAdded());

        RecyclerView list = dialog.getRootView().findViewById(R.id.rv_payment);
        list.getChildAt(0).findViewById(R.id.cl_payment).performClick();
        // Picking position 0 clears the previous check and hides the phone field again, so only
        // one type is checked at a time.
        assertFalse(dialog.paymentMethods.get(1).isChecked());
        assertEquals(View.GONE, phoneLayout.getVisibility());
    }

    @Test
    public void kbzOpensItsPaymentPage() throws Exception {
        InvoiceDetailActivity activity = detail("INV-2026-0162");
        choose(activity, 0).getRootView().findViewById(R.id.btn_pay_now).performClick();
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity on the next
        // line then takes it.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The first payment type opens the server's payment page in WebViewActivity through
        // EXTRA_URL.
        assertTrue(page.getStringExtra(WebViewActivity.EXTRA_URL).contains("/pay/kbz/KBZ-"));
    }

    @Test
    public void cbShowsThePaymentDataAndItsQrImage() throws Exception {
        InvoiceDetailActivity activity = detail("INV-2026-0162");
        choose(activity, 2).getRootView().findViewById(R.id.btn_pay_now).performClick();
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CBPayInformationActivity.class.getName(), next.getComponent().getClassName());
        // The third type starts its own information screen with the server's payment data as a
        // Serializable extra.
        CBPaymentVO data = (CBPaymentVO) next.getSerializableExtra(CBPayInformationActivity.EXTRA_DATA);

        // Building the activity from the same intent lets it read EXTRA_DATA as it would after the
        // real start.
        CBPayInformationActivity info = Robolectric.buildActivity(CBPayInformationActivity.class, next).setup().get();
        assertEquals("Reference No: " + data.getReferenceNo(), info.binding.subtitleText.getText().toString());
        assertEquals("Invoice No: INV-2026-0162", info.binding.dateText.getText().toString());
        // The QR image is loaded after the screen is shown, so bitmap stays null until that load
        // completes.
        TestServer.waitFor(() -> info.bitmap != null);
        info.binding.cancelButton.performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void ayaShowsTheServersTextAndOkReportsBackWithTheInvoiceStillUnpaid() throws Exception {
        InvoiceDetailActivity activity = detail("INV-2026-0162");
        PaymentTypeDialogFragment dialog = choose(activity, 1);
        ((TextView) dialog.getRootView().findViewById(R.id.et_phone_no)).setText("0912345678");
        dialog.getRootView().findViewById(R.id.btn_pay_now).performClick();
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("paymentSuccess") != null);
        PaymentSuccessDialog success = (PaymentSuccessDialog) activity.getSupportFragmentManager().findFragmentByTag("paymentSuccess");
        assertEquals("Payment request sent", text(success.rootView, R.id.tv_title));
        assertTrue(text(success.rootView, R.id.tv_desc).contains("was sent to 0912345678"));

        ((TextView) activity.findViewById(R.id.tv_invoice_no)).setText("");
        success.rootView.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("paymentSuccess"));
        TestServer.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.tv_invoice_no).contains("INV-2026-0162"));
        // The server leaves the invoice unpaid after a payment request, so pay is still offered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void thePaymentDialogsComeBackWhenTheScreenIsRecreated() throws Exception {
        detail("INV-2026-0162").findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper();
        // Recreating with the payment type dialog open; the fragment manager restores it under the
        // same tag in the new activity, which loads the types again.
        InvoiceDetailActivity activity = screen.recreate().get();
        PaymentTypeDialogFragment dialog = (PaymentTypeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("paymentType");
        RecyclerView list = dialog.getRootView().findViewById(R.id.rv_payment);
        TestServer.waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).findViewById(R.id.cl_payment).performClick();
        ((TextView) dialog.getRootView().findViewById(R.id.et_phone_no)).setText("0912345678");
        dialog.getRootView().findViewById(R.id.btn_pay_now).performClick();
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("paymentSuccess") != null);

        // The success dialog is restored by the second recreate with the same title and text.
        InvoiceDetailActivity again = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        PaymentSuccessDialog success = (PaymentSuccessDialog) again.getSupportFragmentManager().findFragmentByTag("paymentSuccess");
        assertEquals("Payment request sent", text(success.rootView, R.id.tv_title));
        assertTrue(text(success.rootView, R.id.tv_desc).contains("was sent to 0912345678"));
        // Waits for the recreated screen's own load first; clearing before it would let that load
        // overwrite the cleared text and pass without OK reloading anything.
        TestServer.waitFor(() -> text(again.getWindow().getDecorView(), R.id.tv_invoice_no).contains("INV-2026-0162"));
        ((TextView) again.findViewById(R.id.tv_invoice_no)).setText("");
        success.rootView.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("paymentSuccess"));
        TestServer.waitFor(() -> text(again.getWindow().getDecorView(), R.id.tv_invoice_no).contains("INV-2026-0162"));
    }

    @Test
    public void aFailureShowsTheServersMessage() throws Exception {
        InvoiceDetailActivity activity = detail("INV-2026-0162");
        PaymentTypeDialogFragment dialog = choose(activity, 1);
        ((TextView) dialog.getRootView().findViewById(R.id.et_phone_no)).setText("0912");
        dialog.getRootView().findViewById(R.id.btn_pay_now).performClick();
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("error") != null);
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error");
        assertEquals("Phone number is not valid.", text(error.getView(), R.id.tv_payment_info_desc));
    }

    @Test
    public void anInvalidSessionLeadsToTheLoginScreen() throws Exception {
        server = TestServer.start();
        UserVO user = TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        // An unknown session id is written over the signed-in one in the same preferences entry
        // the app reads its user from.
        user.setSessionId("expired-session");
        RuntimeEnvironment.getApplication().getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE)
                .edit().putString("user", new Gson().toJson(user)).commit();
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // The invalid session dialog is found by its message view once the first request's
        // rejection has been handled.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tvMessage));
        // Advancing the main looper's clock by one second runs the delayed step that starts the
        // login screen and finishes this one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
