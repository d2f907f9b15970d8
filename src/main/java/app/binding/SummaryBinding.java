/*
 * Holds named references to the views of a summary card inside a scroll view. Two constructors
 * fill the same fields and record which one ran in stateCode. Three fields are typed Object
 * because their type depends on that choice. Neither constructor looks up or checks views.
 */
package app.binding;

import app.binding.ConfirmationBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class SummaryBinding {

    // Tells which of the constructors below built this binding.
    public final int stateCode;

    public final NestedScrollView scrollView;

    public final MaterialCardView summaryCard;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    /**
     * With stateCode 0, these three Object fields hold the category icon, the price icon and
     * bgCategory. With 1, they hold the included layout, the content layout and the shimmer
     * layout. Check stateCode before casting.
     */
    public final Object auxiliaryView;

    public final Object secondaryView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView totalPriceText;

    public final Object trailingView;

    /**
     * Builds stateCode 0. The sixth parameter is an AppCompatImageView here and an
     * AppCompatTextView in the other constructor, which is what separates the two overloads. The
     * guideline, divider and lineView are not kept.
     */
    public SummaryBinding(
        NestedScrollView scrollView,
        MaterialCardView summaryCard,
        Guideline guideline,
        AppCompatImageView leftIcon,
        AppCompatImageView rightIcon,
        AppCompatImageView categoryIcon,
        AppCompatImageView priceIcon,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        AppCompatTextView totalPriceText,
        View divider,
        View lineView,
        View bgCategory
    ) {
        stateCode = 0;
        this.scrollView = scrollView;
        this.summaryCard = summaryCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        auxiliaryView = categoryIcon;
        secondaryView = priceIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.totalPriceText = totalPriceText;
        trailingView = bgCategory;
    }

    /**
     * Builds stateCode 1. totalPriceText comes after shimmerLayout here, but right after
     * subtitleText in the other constructor.
     */
    public SummaryBinding(
        NestedScrollView scrollView,
        MaterialCardView summaryCard,
        Guideline guideline,
        AppCompatImageView leftIcon,
        AppCompatImageView rightIcon,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        ConfirmationBinding includedLayout,
        ConstraintLayout contentLayout,
        ShimmerFrameLayout shimmerLayout,
        AppCompatTextView totalPriceText,
        View divider,
        View lineView
    ) {
        stateCode = 1;
        this.scrollView = scrollView;
        this.summaryCard = summaryCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        auxiliaryView = includedLayout;
        secondaryView = contentLayout;
        trailingView = shimmerLayout;
        this.totalPriceText = totalPriceText;
    }
}
