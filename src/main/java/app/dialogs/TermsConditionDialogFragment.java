/*
 * Shows terms text in a non-cancelable card with agree and disagree buttons. The text comes from
 * the static content string and is parsed as HTML when it holds a '<'. The constructor keeps the
 * delegate in the static mDelegate field. Agree is wired to CloseClickListener action 0 and
 * disagree to action 1, and that listener reads mDelegate. Both statics are therefore shared by
 * every instance: content should hold the text before onCreateView runs, and mDelegate must be set
 * before agree is tapped.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.welvemex.customer.R;

import app.binding.PaymentItemBinding;
import androidx.core.content.ContextCompat;
import app.listeners.TermsConditionDelegate;
import kotlin.text.StringsKt;
import app.util.Preconditions;
import app.viewbinding.ViewBinder;

public final class TermsConditionDialogFragment extends SessionDialogFragment {
    /**
     * Set from the constructor and read by CloseClickListener when agree is tapped.
     */
    public static TermsConditionDelegate mDelegate;
    /**
     * Read once in onCreateView; with the empty default the description shows nothing, and a later
     * change does not update a dialog already on screen.
     */
    public static String content = "";
    /**
     * root view for inflated view
     */
    public View mView;
    /**
     * binding holder to access views
     */
    public PaymentItemBinding binding;

    /**
     * Each construction overwrites the shared delegate, so with two instances the agree button of
     * either calls the most recent delegate.
     */
    public TermsConditionDialogFragment(TermsConditionDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        View referView = inflater.inflate(R.layout.dialog_term_condition, container, false);
        // viewId follows the id being looked up, so the exception at the end names the first
        // missing view, for example R.id.lbl_t_c when the title label is absent.
        int viewId = R.id.btn_agree;
        MaterialButton agreeButton = (MaterialButton) ViewBinder.findChildViewById(referView, R.id.btn_agree);
        if (agreeButton != null) {
            viewId = R.id.btn_disagree;
            MaterialButton disagreeButton = (MaterialButton) ViewBinder.findChildViewById(referView, R.id.btn_disagree);
            if (disagreeButton != null) {
                viewId = R.id.lbl_t_c;
                AppCompatTextView titleLabel = (AppCompatTextView) ViewBinder.findChildViewById(referView, R.id.lbl_t_c);
                if (titleLabel != null) {
                    viewId = R.id.tv_t_c_desc;
                    AppCompatTextView contentView = (AppCompatTextView) ViewBinder.findChildViewById(referView, R.id.tv_t_c_desc);
                    if (contentView != null) {
                        // The inflated root must be a CardView, or the cast throws
                        // ClassCastException.
                        CardView root = (CardView) (this.binding = new PaymentItemBinding((CardView) referView, agreeButton, disagreeButton, titleLabel, contentView)).root;
                        Preconditions.checkNotNullExpressionValue(root, "binding.root");
                        this.mView = root;
                        // Back presses and outside taps are ignored, so the agree and disagree
                        // buttons are the ways out.
                        this.setCancelable(false);
                        PaymentItemBinding viewBinding = this.binding;
                        Preconditions.checkNotNull(viewBinding);
                        // Content containing markup is rendered as HTML
                        if (StringsKt.contains(content, "<", false)) {
                            // The flags overload of Html.fromHtml needs API 24 (N). Example:
                            // "<p>Terms</p>" is parsed, while "Terms apply" is set as plain text.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ((AppCompatTextView) viewBinding.contentText).setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                ((AppCompatTextView) viewBinding.contentText).setText(Html.fromHtml(content));
                            }
                        } else {
                            ((AppCompatTextView) viewBinding.contentText).setText(content);
                        }

                        ((MaterialButton) viewBinding.agreeButton).setOnClickListener(new CloseClickListener(this, 0));
                        ((MaterialButton) viewBinding.disagreeButton).setOnClickListener(new CloseClickListener(this, 1));
                        View view = this.mView;
                        if (view == null) {
                            Preconditions.throwUninitializedPropertyAccessException("mView");
                            throw null;
                        }

                        return view;
                    }
                }
            }
        }

        // Reached when any lookup above returned null; the message carries the resource name of
        // the id held in viewId.
        String resourceName = referView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding after the view is destroyed; it is rebuilt on the next onCreateView.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when there is no dialog. Otherwise the window gets a transparent background, full width
        // (-1) and content height (-2).
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.requireContext(), android.R.color.transparent)));
            window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
