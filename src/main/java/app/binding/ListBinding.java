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

/**
 * Holds the list screen's views, including the empty-state card and the refresh layout.
 */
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
     * retryButton comes before emptyCard in the argument list. emptyIcon and backgroundImage share
     * a type, so swapping them still compiles. The guideline, background image, empty text,
     * content layout and both dividers are not kept.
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
}
