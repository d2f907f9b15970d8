/*
 * Shows a logout confirmation card whose cancel and ok texts act as buttons. The handler comes
 * from the constructor, or from the host context in onAttach when the fragment manager recreates
 * the dialog through the empty constructor. onCreateView inflates the layout, checks that the
 * three required texts exist, builds the binding and attaches LogoutClickListener with actions 0
 * and 1. onStart clears and widens the window, and onDestroyView drops the binding.
 */
package app.dialogs;

import app.binding.PaymentInfoDialogBinding;
import app.listeners.LogoutHandler;

import app.util.Preconditions;
import app.viewbinding.ViewBinder;
import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.welvemex.customer.R;

public final class LogoutDialogFragment extends DialogFragment {
    public PaymentInfoDialogBinding binding;
    public View rootView;
    public LogoutHandler handler;

    /**
     * For the fragment manager, which recreates a shown dialog without arguments: the host screen
     * becomes the handler when the dialog is attached to it.
     */
    public LogoutDialogFragment() {
    }

    public LogoutDialogFragment(LogoutHandler logoutHandler) {
        this.handler = logoutHandler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This only fills in a missing handler, so a handler passed to the constructor takes
        // precedence. The host context must implement LogoutHandler, or the cast throws
        // ClassCastException.
        if (this.handler == null) {
            this.handler = (LogoutHandler) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkParameterNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_logout, viewGroup, false);
        // id of the view looked up last; reported if that view is missing
        int id = R.id.lbl_logout;
        AppCompatTextView logoutLabel = (AppCompatTextView) ViewBinder.findChildViewById(inflate, R.id.lbl_logout);
        // The lookups are nested, so they stop at the first missing text while id still names it.
        // For example, a missing tv_dialog_ok leaves id equal to R.id.tv_dialog_ok for the message
        // below.
        if (logoutLabel != null) {
            id = R.id.tv_dialog_cancel;
            AppCompatTextView cancelText = (AppCompatTextView) ViewBinder.findChildViewById(inflate, R.id.tv_dialog_cancel);
            if (cancelText != null) {
                id = R.id.tv_dialog_ok;
                AppCompatTextView okText = (AppCompatTextView) ViewBinder.findChildViewById(inflate, R.id.tv_dialog_ok);
                if (okText != null) {
                    // The inflated root is cast to CardView, so the layout's root must be one or
                    // this throws ClassCastException.
                    this.binding = new PaymentInfoDialogBinding((CardView) inflate, logoutLabel, cancelText, okText, 0);
                    CardView root = this.binding.getRoot();
                    Preconditions.checkExpressionNotNull(root, "binding.root");
                    this.rootView = root;
                    PaymentInfoDialogBinding paymentInfoDialogBinding = this.binding;
                    Preconditions.checkNotNull(paymentInfoDialogBinding);
                    // The binding's paymentInfoText field gets the cancel action (0), and its
                    // descText field gets the ok action (1).
                    paymentInfoDialogBinding.paymentInfoText.setOnClickListener(new LogoutClickListener(this, 0));
                    paymentInfoDialogBinding.descText.setOnClickListener(new LogoutClickListener(this, 1));
                    View view = this.rootView;
                    if (view != null) {
                        return view;
                    }
                    Preconditions.throwUninitialized("mView");
                    throw null;
                }
            }
        }
        // This is reached only when one of the three lookups returns null, and the message carries
        // the full resource name of the id held last.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so no views are kept after the view is destroyed; onCreateView
        // rebuilds it the next time.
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
