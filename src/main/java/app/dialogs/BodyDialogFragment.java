/*
 * Builds a non-cancelable card dialog from a view binding and reads the "body" string from the
 * fragment's arguments into the description text. That text is parsed as HTML when it holds a '<'
 * and set as plain text otherwise. The okay text gets an ItemClickListener bound to this fragment.
 * The binding lives from onCreateView to onDestroyView, and onStart restyles the dialog window
 * once it exists.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import androidx.core.content.ContextCompat;
import app.binding.PaymentInfoDialogBinding;
import app.listeners.ItemClickListener;
import kotlin.text.StringsKt;
import app.util.Preconditions;

/**
 * Dialog that shows one text body; the text comes from the fragment's arguments, so a dialog that
 * the system recreates still shows it.
 */
public final class BodyDialogFragment extends DialogFragment {
    /**
     * binding holder to access views
     */
    public PaymentInfoDialogBinding binding;

    public View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        this.binding = PaymentInfoDialogBinding.inflate(inflater, container, false);
        CardView root = this.binding.getRoot();
        Preconditions.checkNotNullExpressionValue(root, "binding.root");
        this.mView = root;
        // Back presses and taps outside the card do not close the dialog, so leaving it goes
        // through the okay text's listener.
        this.setCancelable(false);
        PaymentInfoDialogBinding viewBinding = this.binding;
        Preconditions.checkNotNull(viewBinding);
        viewBinding.okayText.setOnClickListener(new ItemClickListener(this));
        // requireArguments throws IllegalStateException when no arguments bundle was set, so
        // whoever creates the dialog must attach one carrying "body".
        String body = requireArguments().getString("body");
        Log.e("BODY", body);
        // Bodies containing markup are rendered as HTML
        if (StringsKt.contains(body, "<", false)) {
            // Html.fromHtml with a flags argument exists from API 24 (N), and older devices use
            // the one-argument form. Example: "Pay <b>now</b>" holds '<' and shows bold, while "a
            // > b" holds none and is set as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Preconditions.checkNotNull(viewBinding);
                viewBinding.descText.setText(Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT));
            } else {
                Preconditions.checkNotNull(viewBinding);
                viewBinding.descText.setText(Html.fromHtml(body));
            }
        } else {
            Preconditions.checkNotNull(viewBinding);
            viewBinding.descText.setText(body);
        }

        View view = this.mView;
        if (view == null) {
            Preconditions.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, and binding stays null until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Does nothing when the dialog is null. Otherwise the window gets a transparent background, full
        // width (-1) and content height (-2).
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
