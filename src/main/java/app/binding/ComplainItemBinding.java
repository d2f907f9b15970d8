/*
 * Inflates the complaint row layout and holds its root and seven text views. inflate looks up each
 * required view by id in a fixed order and fails on the first one that is absent. The views it
 * finds are passed to the constructor in that same order, so the id array and the constructor's
 * parameter order must stay aligned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvemex.customer.R;

import app.viewbinding.ViewBinder;

/**
 * The complaint history row (item_complain).
 */
public final class ComplainItemBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView dateText;

    public final AppCompatTextView activePlanText;

    public final AppCompatTextView categoryText;

    public final AppCompatTextView messageText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView answerText;

    public final AppCompatTextView ticketNumberText;

    public ComplainItemBinding(ConstraintLayout root, AppCompatTextView dateText, AppCompatTextView activePlanText,
                               AppCompatTextView categoryText, AppCompatTextView messageText,
                               AppCompatTextView statusText, AppCompatTextView answerText,
                               AppCompatTextView ticketNumberText) {
        this.root = root;
        this.dateText = dateText;
        this.activePlanText = activePlanText;
        this.categoryText = categoryText;
        this.messageText = messageText;
        this.statusText = statusText;
        this.answerText = answerText;
        this.ticketNumberText = ticketNumberText;
    }

    /**
     * Inflates item_complain; throws naming the first missing view.
     */
    public static ComplainItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false means the view is added to the parent at most once,
        // by the explicit addView below.
        View view = inflater.inflate(R.layout.item_complain, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Index i here must match constructor view argument i; for example tv_ticket_no at index 6
        // becomes ticketNumberText.
        int[] ids = {R.id.tv_complain_date, R.id.tv_complain_plan, R.id.tv_complain_category,
                R.id.tv_complain_message, R.id.tv_complain_status, R.id.tv_complain_answer, R.id.tv_ticket_no};
        AppCompatTextView[] views = new AppCompatTextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = (AppCompatTextView) ViewBinder.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first null, so later ids are not checked; getResourceName
                // supplies the full resource name of the missing id for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ComplainItemBinding((ConstraintLayout) view, views[0], views[1], views[2], views[3], views[4],
                views[5], views[6]);
    }
}
