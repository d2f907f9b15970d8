/*
 * Binds the views of a plan list screen: a list with pull-to-refresh, a shimmer layout, and an
 * empty-state card with an icon, a text and a retry button. bind looks up each required view under
 * the given root, stops at the first one not found and throws an exception naming its id. When all
 * are found, it builds the binding through the fourteen-argument constructor, which keeps eight
 * views. The root itself must be a ConstraintLayout, or the cast in bind throws
 * ClassCastException.
 */
package app.binding;

import app.binding.ConfirmationBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welvemex.customer.R;

import app.viewbinding.ViewBinder;

public final class ListBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialCardView emptyCard;

    public final MaterialButton retryButton;

    public final AppCompatImageView emptyIcon;

    public final ConfirmationBinding includedLayout;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are positional: retryButton comes before emptyCard, and emptyIcon comes before
     * backgroundImage, which has the same type. emptyText, the guideline, backgroundImage,
     * contentLayout and both dividers are accepted but not kept.
     */
    public ListBinding(
        ConstraintLayout rootLayout,
        MaterialButton retryButton,
        MaterialCardView emptyCard,
        Guideline guideline,
        AppCompatImageView emptyIcon,
        AppCompatImageView backgroundImage,
        AppCompatTextView emptyText,
        ConfirmationBinding includedLayout,
        ConstraintLayout contentLayout,
        RecyclerView recyclerView,
        ShimmerFrameLayout shimmerLayout,
        SwipeRefreshLayout refreshLayout,
        View topDivider,
        View bottomDivider
    ) {
        this.rootLayout = rootLayout;
        this.emptyCard = emptyCard;
        this.refreshLayout = refreshLayout;
        this.includedLayout = includedLayout;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.emptyIcon = emptyIcon;
    }

    /**
     * Binds fragment_plan_list. That layout has no guideline, background image, included layout,
     * content layout or dividers, so those stay null. Throws naming the first missing view.
     */
    public static ListBinding bind(View root) {
        // id is set before each lookup and left unchanged on failure, so when the chain falls
        // through it still holds the id that was not found. For example, if btn_retry and cv_empty
        // are found but iv_empty is not, id is R.id.iv_empty and the exception names it.
        int id = R.id.btn_retry;
        MaterialButton retryButton = (MaterialButton) ViewBinder.findChildViewById(root, id);
        if (retryButton != null) {
            id = R.id.cv_empty;
            MaterialCardView emptyCard = (MaterialCardView) ViewBinder.findChildViewById(root, id);
            if (emptyCard != null) {
                id = R.id.iv_empty;
                AppCompatImageView emptyIcon = (AppCompatImageView) ViewBinder.findChildViewById(root, id);
                if (emptyIcon != null) {
                    id = R.id.tv_empty;
                    AppCompatTextView emptyText = (AppCompatTextView) ViewBinder.findChildViewById(root, id);
                    // tv_empty must be present for bind to succeed, even though the constructor
                    // does not keep it.
                    if (emptyText != null) {
                        id = R.id.rv_plan;
                        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(root, id);
                        if (recyclerView != null) {
                            id = R.id.shimmer_plan;
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBinder.findChildViewById(root, id);
                            if (shimmerLayout != null) {
                                id = R.id.srl_plan;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBinder.findChildViewById(root, id);
                                if (refreshLayout != null) {
                                    return new ListBinding((ConstraintLayout) root, retryButton, emptyCard, null, emptyIcon,
                                            null, emptyText, null, null, recyclerView, shimmerLayout, refreshLayout, null, null);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
