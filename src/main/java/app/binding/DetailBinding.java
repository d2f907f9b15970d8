/*
 * Holds references to the views of a detail screen so callers reach them through named fields
 * instead of lookups. The constructor receives twenty-two views by position and keeps nine: the
 * root layout, two buttons, two icons and four texts. The rest are accepted and dropped. No view
 * is looked up or checked here, so whatever the caller passes, null included, is stored as given.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class DetailBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialButton cancelButton;

    public final AppCompatImageView iconEnd;

    public final AppCompatImageView iconStart;

    public final AppCompatTextView dateText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final MaterialButton submitButton;

    /**
     * cancelButton comes before submitButton, and iconEnd before iconStart; both pairs share a
     * type, so a swap still compiles. The four kept texts are the last four arguments, after the
     * eight labels, includedLayout and contentLayout.
     */
    public DetailBinding(
        ConstraintLayout rootLayout,
        MaterialButton cancelButton,
        MaterialButton submitButton,
        Guideline guideline,
        AppCompatImageView iconEnd,
        AppCompatImageView iconStart,
        AppCompatImageView backgroundImage,
        NestedScrollView scrollView,
        AppCompatTextView labelOne,
        AppCompatTextView labelTwo,
        AppCompatTextView labelThree,
        AppCompatTextView labelFour,
        AppCompatTextView labelFive,
        AppCompatTextView labelSix,
        AppCompatTextView labelSeven,
        AppCompatTextView labelEight,
        ConfirmationBinding includedLayout,
        ConstraintLayout contentLayout,
        AppCompatTextView dateText,
        AppCompatTextView priceText,
        AppCompatTextView subtitleText,
        AppCompatTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.dateText = dateText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
