/*
 * Keeps the root layout, image view and title text of a category row, each set once by the
 * constructor; getRoot returns that same root.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The home category row (item_category): iv_item_category and tv_item_category.
 */
public final class CategoryBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleText;

    /**
     * Stores the three views exactly as given, with no null checks.
     */
    public CategoryBinding(ConstraintLayout root, AppCompatImageView imageView, AppCompatTextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
