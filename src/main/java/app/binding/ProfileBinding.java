package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the profile screen's images, name text, the four editable fields (phone, alternative
 * phones, email, viber), three buttons, scroll view, list and shimmer layout.
 */
public final class ProfileBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView avatarImage;

    public final AppCompatImageView coverImage;

    public final AppCompatEditText viberInput;

    public final AppCompatEditText phoneInput;

    public final AppCompatEditText emailInput;

    public final AppCompatEditText altPhoneInput;

    public final AppCompatTextView nameText;

    public final ConfirmationBinding includedLayout;

    public final MaterialButton editButton;

    public final MaterialButton cancelButton;

    public final MaterialButton saveButton;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The edit, save and cancel buttons share a type and must come in that order. nameText sits
     * between labelSix and labelSeven, and badgeImage sits between avatarImage and coverImage. A
     * swap among same-typed views still compiles. The guideline, badge image, labels, body layout
     * and dividers are not kept.
     */
    public ProfileBinding(
        ConstraintLayout rootLayout,
        MaterialButton editButton,
        MaterialButton saveButton,
        MaterialButton cancelButton,
        Guideline guideline,
        AppCompatImageView avatarImage,
        AppCompatImageView badgeImage,
        AppCompatImageView coverImage,
        NestedScrollView scrollView,
        AppCompatTextView labelOne,
        AppCompatTextView labelTwo,
        AppCompatTextView labelThree,
        AppCompatTextView labelFour,
        AppCompatTextView labelFive,
        AppCompatTextView labelSix,
        AppCompatTextView nameText,
        AppCompatTextView labelSeven,
        AppCompatTextView labelEight,
        AppCompatTextView labelNine,
        ConfirmationBinding includedLayout,
        ConstraintLayout bodyLayout,
        RecyclerView recyclerView,
        ShimmerFrameLayout shimmerLayout,
        AppCompatEditText phoneInput,
        AppCompatEditText altPhoneInput,
        AppCompatEditText emailInput,
        AppCompatEditText viberInput,
        View dividerOne,
        View dividerTwo,
        View dividerThree
    ) {
        this.rootLayout = rootLayout;
        this.editButton = editButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.phoneInput = phoneInput;
        this.altPhoneInput = altPhoneInput;
        this.emailInput = emailInput;
        this.viberInput = viberInput;
    }
}
