package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welvemex.customer.activities.ReceiptActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 leaves the screen. Every other action code only shows a short toast.
 */
public final class ReceiptClickListener implements View.OnClickListener {
    public final int action;
    public final ReceiptActivity activity;

    public ReceiptClickListener(ReceiptActivity receiptActivity, int i10) {
        this.action = i10;
        this.activity = receiptActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ReceiptActivity receiptActivity = this.activity;
                int i10 = ReceiptActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(receiptActivity, "this$0");
                receiptActivity.onBackPressed();
                return;
            default:
                ReceiptActivity receiptActivity2 = this.activity;
                int i11 = ReceiptActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(receiptActivity2, "this$0");
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(receiptActivity2, "Got Ti", 0).show();
                return;
        }
    }
}
