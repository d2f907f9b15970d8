/*
 * Click handler for the receipt screen. Action 0 goes back through onBackPressed; any other action
 * only shows a short toast with a fixed message.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welvemex.customer.activities.ReceiptActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptClickListener implements View.OnClickListener {
    public final int action;
    public final ReceiptActivity activity;

    public ReceiptClickListener(ReceiptActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            default:
                // No state changes on this branch; only the toast is shown.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Toast.makeText(activity, "Got Ti", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
