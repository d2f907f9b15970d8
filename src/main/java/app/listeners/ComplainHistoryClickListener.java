package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welvemex.customer.R;
import com.welvemex.customer.activities.ComplainActivity;
import com.welvemex.customer.activities.ComplainHistoryActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 goes back. Any other code opens the complaint form.
 */
public final class ComplainHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final ComplainHistoryActivity activity;

    public ComplainHistoryClickListener(ComplainHistoryActivity complainHistoryActivity, int i10) {
        this.action = i10;
        this.activity = complainHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ComplainHistoryActivity complainHistoryActivity = this.activity;
                int i10 = ComplainHistoryActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(complainHistoryActivity, "this$0");
                complainHistoryActivity.onBackPressed();
                return;
            default:
                ComplainHistoryActivity complainHistoryActivity2 = this.activity;
                int i11 = ComplainHistoryActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(complainHistoryActivity2, "this$0");
                // a fresh complaint is created, not an existing one edited
                ComplainActivity.complain = null;
                complainHistoryActivity2.startActivity(new Intent(complainHistoryActivity2, ComplainActivity.class));
                // Android requires the transition override right after startActivity, so this call
                // must stay directly after it.
                complainHistoryActivity2.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return;
        }
    }
}
