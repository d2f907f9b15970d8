package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import androidx.core.content.ContextCompat;
import app.binding.PaymentInfoDialogBinding;
import app.listeners.ItemClickListener;
import app.util.Preconditions;

/**
 * Dialog showing a title and a message, both read from its arguments when the view is created.
 */
public final class TitleMessageDialogFragment extends DialogFragment {
    public static String message = "";
    public static String title = "";
    /**
     * binding holder to access views
     */
    public PaymentInfoDialogBinding binding;

    public View mView;

    /**
     * Keeps the texts in the fragment's arguments, so each dialog shows its own, also when the
     * system recreates it. The shared statics keep the most recent texts.
     */
    public static final TitleMessageDialogFragment newInstance(String title, String message) {
        TitleMessageDialogFragment.title = title;
        TitleMessageDialogFragment.message = message;
        TitleMessageDialogFragment fragment = new TitleMessageDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        this.binding = PaymentInfoDialogBinding.inflate(inflater, container, false);
        CardView root = this.binding.getRoot();
        Preconditions.checkNotNullExpressionValue(root, "binding.root");
        this.mView = root;
        this.setCancelable(false);
        PaymentInfoDialogBinding viewBinding = this.binding;
        Preconditions.checkNotNull(viewBinding);
        String title = requireArguments().getString("title");
        String message = requireArguments().getString("message");
        viewBinding.paymentInfoText.setText(title);
        // Plain text only: unlike BodyDialogFragment, markup in the message is not rendered as
        // HTML.
        viewBinding.descText.setText(message);
        Preconditions.checkNotNull(viewBinding);
        viewBinding.okayText.setOnClickListener(new ItemClickListener(this));
        View view = this.mView;
        if (view == null) {
            Preconditions.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the binding after the superclass call so the views are not held beyond it.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same window setup as BodyDialogFragment: transparent background, full width (-1),
        // wrapped height (-2). Skipped when the dialog is null.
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
