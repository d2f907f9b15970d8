/*
 * Handles the clicks on the invoice detail screen with one class, where the constructor's kind
 * number picks the action. The actions go back, show the invoice body in a dialog, open the
 * payment-type dialog, open receipt details or start a download of the invoice file. Every action
 * reads its data from the detail activity the listener was built with.
 */
package app.listeners

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.dialogs.BodyDialogFragment
import app.dialogs.PaymentTypeDialogFragment
import com.welvemex.customer.R
import com.welvemex.customer.activities.InvoiceDetailActivity
import com.welvemex.customer.activities.ReceiptDetailActivity

class InvoiceDetailClickListener(val activity: InvoiceDetailActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 to 3 pick a specific action, and any other value starts the download.
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> showInvoiceInfo()
            2 -> payInvoice()
            3 -> showReceiptDetail()
            else -> downloadInvoice()
        }
    }

    private fun showInvoiceInfo() {
        // The body is handed over in the fragment's arguments, which a recreated dialog still has.
        val fragment = BodyDialogFragment()
        fragment.arguments = Bundle().apply { putString("body", activity.body) }
        fragment.show(activity.supportFragmentManager, "paymentInfo")
    }

    private fun payInvoice() {
        // The invoice number comes from the static currentInvoice on InvoiceDetailActivity, not
        // from this activity's fields.
        val fragment = PaymentTypeDialogFragment(activity, InvoiceDetailActivity.currentInvoice?.invnumber.toString())
        fragment.show(activity.supportFragmentManager, "paymentType")
    }

    private fun showReceiptDetail() {
        // The receipt data is passed through a static method before startActivity instead of
        // through intent extras.
        ReceiptDetailActivity.saveData(activity.receiptData)
        val intent = Intent(activity, ReceiptDetailActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out)
    }

    private fun downloadInvoice() {
        // An empty invoiceUrl shows "Invoice Not Found!" instead of enqueuing a request.
        if (activity.invoiceUrl.isNotEmpty()) {
            val url = activity.invoiceUrl
            Toast.makeText(activity, "Start downloading...", Toast.LENGTH_SHORT).show()
            // The manager is stored on the activity, so the activity can use the same
            // DownloadManager later.
            activity.mManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri = Uri.parse(url)
            // DownloadManager.Request throws IllegalArgumentException for URIs that are not http
            // or https.
            val request = DownloadManager.Request(uri)
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            // The system shows a notification while the download runs and keeps it after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            activity.mManager.enqueue(request)
        } else {
            Toast.makeText(activity, "Invoice Not Found!", Toast.LENGTH_SHORT).show()
        }
    }
}
