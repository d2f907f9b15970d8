/*
 * Handles the two clicks on the complaint history screen. Action 0 goes back; any other action
 * opens ComplainActivity for a new complaint, with a left-in, left-out transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welvemex.customer.R;
import com.welvemex.customer.activities.ComplainActivity;
import com.welvemex.customer.activities.ComplainHistoryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ComplainHistoryClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 selects the new-complaint branch.
     */
    public final int action;
    public final ComplainHistoryActivity activity;

    public ComplainHistoryClickListener(ComplainHistoryActivity activity, int action) {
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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // a fresh complaint is created, not an existing one edited
                ComplainActivity.complain = null;
                // The static field has to be cleared before the start, because
                // ComplainClickListener reads it at submit time to decide whose IDs go into the
                // ticket.
                activity.startActivity(new Intent(activity, ComplainActivity.class));
                // Called right after startActivity so the animation applies to this transition.
                activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return;
        }
    }
}
