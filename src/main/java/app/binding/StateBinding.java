/*
 * Holds named references to the views of one of three layouts. One is a card with texts, spinners
 * and a button; the other two are screens with an address input, icons, a list, a shimmer layout
 * and pull-to-refresh. Each constructor records which one built the binding in stateCode and
 * spreads its views over the same fields, several of them typed Object because they hold different
 * types per layout. Code that reads those fields must check stateCode before casting.
 */
package app.binding;

import app.binding.ConfirmationBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class StateBinding {

    // Tells which of the constructors below built this binding.
    public final int stateCode;

    /**
     * A CardView when stateCode is 2, a ConstraintLayout when it is 0 or 1.
     */
    public final Object root;

    public final MaterialCardView searchCard;

    public final MaterialCardView footerCard;

    public final AppCompatImageView iconView;

    public final AppCompatTextView messageText;

    /**
     * With stateCode 2, the eight Object fields below hold a text, text, text, spinner, spinner,
     * text, text and button. With 0 or 1, they hold an edit text, guideline, icon, icon, the
     * ConfirmationBinding, list, shimmer and refresh layout. A cast to the other layout's type
     * throws ClassCastException.
     */
    public final Object textField;

    public final Object secondaryView;

    public final Object detailView;

    public final Object selectorView;

    public final Object optionView;

    public final Object contentView;

    public final Object extraView;

    public final Object actionView;

    /**
     * Builds stateCode 2. titleText, divider and footerDivider are accepted but not kept, and
     * innerCard becomes searchCard.
     */
    public StateBinding(
        CardView cardView,
        MaterialCardView innerCard,
        MaterialCardView footerCard,
        AppCompatImageView iconView,
        AppCompatTextView messageText,
        AppCompatTextView titleText,
        AppCompatTextView menuText,
        AppCompatTextView mekanText,
        AppCompatTextView remarkText,
        AppCompatSpinner spinner,
        AppCompatSpinner spinnerMenuTable,
        AppCompatTextView reminderText,
        AppCompatTextView titleCheckin,
        MaterialButton actionButton,
        View divider,
        View footerDivider
    ) {
        stateCode = 2;
        root = cardView;
        this.searchCard = innerCard;
        this.footerCard = footerCard;
        this.iconView = iconView;
        this.messageText = messageText;
        textField = menuText;
        secondaryView = mekanText;
        detailView = remarkText;
        selectorView = spinner;
        optionView = spinnerMenuTable;
        contentView = reminderText;
        extraView = titleCheckin;
        actionView = actionButton;
    }

    /**
     * Builds stateCode 1. It differs from the next constructor only in the order of leftLayout and
     * footerCard, a ConstraintLayout and a MaterialCardView, and that order is how overload
     * resolution tells them apart. A call passing null for both would not compile, because it
     * would be ambiguous. leftLayout, divider and footerDivider are not kept.
     */
    public StateBinding(
        ConstraintLayout rootLayout,
        MaterialCardView cardView,
        AppCompatEditText addressInput,
        Guideline guideline,
        AppCompatImageView iconView,
        AppCompatImageView arrowForwardIcon,
        AppCompatImageView imgPerson,
        AppCompatTextView paymentInfoText,
        ConfirmationBinding includedLayout,
        ConstraintLayout leftLayout,
        MaterialCardView footerCard,
        RecyclerView recyclerView,
        ShimmerFrameLayout shimmerLayout,
        SwipeRefreshLayout refreshLayout,
        View divider,
        View footerDivider
    ) {
        stateCode = 1;
        root = rootLayout;
        this.searchCard = cardView;
        textField = addressInput;
        secondaryView = guideline;
        this.iconView = iconView;
        detailView = arrowForwardIcon;
        selectorView = imgPerson;
        messageText = paymentInfoText;
        optionView = includedLayout;
        this.footerCard = footerCard;
        contentView = recyclerView;
        extraView = shimmerLayout;
        actionView = refreshLayout;
    }

    /**
     * Builds stateCode 0 and stores exactly the same fields as the constructor above, so stateCode
     * is the only sign of which parameter order was used.
     */
    public StateBinding(
        ConstraintLayout rootLayout,
        MaterialCardView cardView,
        AppCompatEditText addressInput,
        Guideline guideline,
        AppCompatImageView iconView,
        AppCompatImageView arrowForwardIcon,
        AppCompatImageView imgPerson,
        AppCompatTextView paymentInfoText,
        ConfirmationBinding includedLayout,
        MaterialCardView footerCard,
        ConstraintLayout leftLayout,
        RecyclerView recyclerView,
        ShimmerFrameLayout shimmerLayout,
        SwipeRefreshLayout refreshLayout,
        View divider,
        View footerDivider
    ) {
        stateCode = 0;
        root = rootLayout;
        this.searchCard = cardView;
        textField = addressInput;
        secondaryView = guideline;
        this.iconView = iconView;
        detailView = arrowForwardIcon;
        selectorView = imgPerson;
        messageText = paymentInfoText;
        optionView = includedLayout;
        this.footerCard = footerCard;
        contentView = recyclerView;
        extraView = shimmerLayout;
        actionView = refreshLayout;
    }
}
