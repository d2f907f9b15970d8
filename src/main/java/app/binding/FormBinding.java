/*
 * Holds named references to the views of a form with two text inputs, two spinners, icons, an
 * attached-image row and save and cancel buttons. Its one constructor takes thirty-four views by
 * position and copies twenty-three of them into final fields, renaming two. Nothing is looked up
 * or validated, so a null argument is stored as null.
 */
package app.binding;

import app.binding.ConfirmationBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FormBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialCardView cardView;

    /**
     * The constructor takes cancelButton as its second argument and saveButton as its third; both
     * are MaterialButton, so position is the only thing telling them apart.
     */
    public final MaterialButton cancelButton;

    public final MaterialButton saveButton;

    /**
     * firstInput and secondInput are the sixth and seventh arguments, both AppCompatEditText, and
     * are told apart only by position.
     */
    public final AppCompatEditText firstInput;

    public final AppCompatEditText secondInput;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    // the attached photo (extraIcon) and the row holding it and the remove control (secondRow)
    public final RelativeLayout imageLayout;

    public final AppCompatImageView imageView;

    /**
     * The four hints are declared out of order, but the constructor fills them in order: hintOne
     * comes from the first text view after secondSpinner, through hintFour from the last one
     * before the two dividers.
     */
    public final AppCompatTextView hintFour;

    public final AppCompatTextView hintOne;

    public final AppCompatTextView hintThree;

    public final AppCompatTextView hintTwo;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelTwo;

    public final ConfirmationBinding includedLayout;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The spinners are the twenty-seventh and twenty-eighth arguments.
     */
    public final AppCompatSpinner firstSpinner;

    public final AppCompatSpinner secondSpinner;

    /**
     * Arguments are positional, and many neighbours share a type, so a swapped argument still
     * compiles. captionFive sits between labelThree and labelFour, extraIcon sits between
     * secondIcon and thirdIcon, and the hints come after the spinners. extraIcon and secondRow are
     * kept as imageView and imageLayout; the captions, firstRow, dividers, guideline, bodyLayout and
     * headerLayout are accepted but not kept.
     */
    public FormBinding(
        ConstraintLayout rootLayout,
        MaterialButton cancelButton,
        MaterialButton saveButton,
        ConstraintLayout bodyLayout,
        MaterialCardView cardView,
        AppCompatEditText firstInput,
        AppCompatEditText secondInput,
        Guideline guideline,
        AppCompatImageView firstIcon,
        AppCompatImageView secondIcon,
        AppCompatImageView extraIcon,
        AppCompatImageView thirdIcon,
        AppCompatTextView captionOne,
        AppCompatTextView captionTwo,
        AppCompatTextView captionThree,
        AppCompatTextView captionFour,
        AppCompatTextView labelOne,
        AppCompatTextView labelTwo,
        AppCompatTextView labelThree,
        AppCompatTextView captionFive,
        AppCompatTextView labelFour,
        RelativeLayout firstRow,
        RelativeLayout secondRow,
        ConfirmationBinding includedLayout,
        ConstraintLayout headerLayout,
        ShimmerFrameLayout shimmerLayout,
        AppCompatSpinner firstSpinner,
        AppCompatSpinner secondSpinner,
        AppCompatTextView hintOne,
        AppCompatTextView hintTwo,
        AppCompatTextView hintThree,
        AppCompatTextView hintFour,
        View topDivider,
        View bottomDivider
    ) {
        // Each of the twenty-three final fields is assigned exactly once here, so a new field must
        // also be assigned in this constructor or the class won't compile.
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.includedLayout = includedLayout;
        this.shimmerLayout = shimmerLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.imageView = extraIcon;
        this.imageLayout = secondRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.hintFour = hintFour;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }
}
