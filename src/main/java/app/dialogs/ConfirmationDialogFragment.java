/*
 * Shows a confirmation card that can be closed only through its two buttons. onCreateView inflates
 * the layout, looks up each required child view and builds the binding. It then attaches
 * ConfirmationClickListener to the cancel button with action 0 and to the ok button with action 1,
 * and an ok click calls back into the handler given to the constructor. onStart makes the window
 * background transparent and full width, and onDestroyView drops the binding.
 */
package app.dialogs;

import app.binding.ConfirmationBinding;
import app.listeners.ConfirmationHandler;

import app.util.Preconditions;
import app.viewbinding.ViewBinder;
import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.welvemex.customer.R;

public final class ConfirmationDialogFragment extends DialogFragment {
    public ConfirmationBinding binding;
    public View rootView;
    /**
     * This is set only by the constructor and is read by ConfirmationClickListener on an ok click.
     */
    public ConfirmationHandler handler;

    public ConfirmationDialogFragment(ConfirmationHandler confirmationHandler) {
        this.handler = confirmationHandler;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkParameterNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_confirmation, viewGroup, false);
        // id of the view looked up last; reported if that view is missing
        int id = R.id.btn_cancel;
        MaterialButton cancelButton = (MaterialButton) ViewBinder.findChildViewById(inflate, R.id.btn_cancel);
        // The lookups are nested, so the first missing child stops the chain while id still names
        // it. For example, if btn_ok is absent, id was set to R.id.btn_ok just before, and the
        // exception at the end reports that name.
        if (cancelButton != null) {
            id = R.id.btn_ok;
            MaterialButton okButton = (MaterialButton) ViewBinder.findChildViewById(inflate, R.id.btn_ok);
            if (okButton != null) {
                id = R.id.guideline;
                Guideline guideline = (Guideline) ViewBinder.findChildViewById(inflate, R.id.guideline);
                if (guideline != null) {
                    id = R.id.tv_confirm_message;
                    AppCompatTextView messageText = (AppCompatTextView) ViewBinder.findChildViewById(inflate, R.id.tv_confirm_message);
                    if (messageText != null) {
                        id = R.id.tv_confirm_title;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBinder.findChildViewById(inflate, R.id.tv_confirm_title);
                        if (titleText != null) {
                            CardView root;
                            // The inflated root is cast to CardView, so the layout's root must be
                            // a CardView or this throws ClassCastException.
                            this.binding = new ConfirmationBinding(root = (CardView) inflate, cancelButton, okButton, guideline, messageText, titleText);
                            Preconditions.checkExpressionNotNull(root, "binding.root");
                            this.rootView = root;
                            // Back presses and outside touches no longer dismiss the dialog, which
                            // leaves the two buttons as the only way to close it.
                            setCancelable(false);
                            ConfirmationBinding confirmationBinding = this.binding;
                            Preconditions.checkNotNull(confirmationBinding);
                            ((MaterialButton) confirmationBinding.cancelButton).setOnClickListener(new ConfirmationClickListener(this, 0));
                            ((MaterialButton) confirmationBinding.okButton).setOnClickListener(new ConfirmationClickListener(this, 1));
                            View view = this.rootView;
                            if (view != null) {
                                return view;
                            }
                            Preconditions.throwUninitialized("mView");
                            throw null;
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five lookups returns null, and getResourceName
        // turns the id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the fragment keeps no views once its view is destroyed;
        // onCreateView builds a new binding the next time.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            // A transparent window background means only the card's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)));
            window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            // This gives the window the full screen width and a height fitted to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
