/*
 * Holds named references to the views of a home screen: a header card with an icon and two texts,
 * a list, a shimmer layout and the included and content layouts. The constructor receives nineteen
 * views by position and keeps nine. The guideline, a second header image, four labels and four
 * dividers are dropped.
 */
package app.binding;

import app.binding.ConfirmationBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class HomeBinding {

    public final NestedScrollView scrollView;

    public final MaterialCardView headerCard;

    public final AppCompatImageView headerIcon;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final ConfirmationBinding includedLayout;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The root here is a NestedScrollView, the first argument. headerIcon and headerImage are
     * adjacent AppCompatImageView arguments, and titleText comes before subtitleText, so a swap
     * within either pair still compiles. No argument is checked, so nulls are stored as given.
     */
    public HomeBinding(
        NestedScrollView scrollView,
        MaterialCardView headerCard,
        Guideline guideline,
        AppCompatImageView headerIcon,
        AppCompatImageView headerImage,
        AppCompatTextView labelOne,
        AppCompatTextView labelTwo,
        AppCompatTextView labelThree,
        AppCompatTextView labelFour,
        ConfirmationBinding includedLayout,
        ConstraintLayout contentLayout,
        RecyclerView recyclerView,
        ShimmerFrameLayout shimmerLayout,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        View dividerOne,
        View dividerTwo,
        View dividerThree,
        View dividerFour
    ) {
        this.scrollView = scrollView;
        this.headerCard = headerCard;
        this.headerIcon = headerIcon;
        this.includedLayout = includedLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
