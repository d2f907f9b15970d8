/*
 * A dialog fragment that cannot be cancelled and shows a title, an HTML-formatted description and
 * an OK button. The four-argument constructor sets the fields and also copies the three texts into
 * the arguments bundle. When the fragment manager recreates the dialog through the no-argument
 * constructor, onAttach reads the texts back and uses the host context as the listener.
 * onCreateView inflates the layout, checks that the three required views are there and fills them,
 * and onStart then sizes the window and makes its background transparent.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.binding.ChargeBinding;
import app.listeners.ItemClickListener;
import app.listeners.DialogListener;
import app.viewbinding.ViewBinder;

import com.google.android.material.button.MaterialButton;
import com.welvemex.customer.R;

public final class PaymentSuccessDialog extends DialogFragment {

    public ChargeBinding binding;
    public DialogListener listener;
    public View rootView;
    public String title;
    public String description;
    public String result;

    public static final int DEFAULT_FLAG = 0;


    /**
     * For the fragment manager, which recreates a shown dialog without arguments: onAttach takes
     * the texts back from the arguments and the host screen as the listener.
     */
    public PaymentSuccessDialog() {
    }

    public PaymentSuccessDialog(final DialogListener listener, final String title, final String description, final String footer) {
        this.listener = listener;
        this.title = title;
        this.description = description;
        this.result = footer;
        // Fields are lost when the fragment is recreated but arguments are kept, and onAttach
        // reads back these same three keys.
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("description", description);
        arguments.putString("result", footer);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null listener means the no-argument constructor ran, so the texts come from the
        // arguments; the cast throws ClassCastException if the host does not implement
        // DialogListener.
        if (listener == null) {
            listener = (DialogListener) context;
            title = requireArguments().getString("title");
            description = requireArguments().getString("description");
            result = requireArguments().getString("result");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.dialog_aya_payment_success, container, false);
        // id always holds the ID of the view just looked up, so the thrown message names whichever
        // view is missing; for example, if only tv_desc is absent, the message names tv_desc.
        int id;
        id = R.id.btn_ok;
        com.google.android.material.button.MaterialButton btnOk = (MaterialButton) ViewBinder.findChildViewById(view, id);
        if (btnOk != null) {
            id = R.id.tv_desc;
            androidx.appcompat.widget.AppCompatTextView tvDesc = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
            if (tvDesc != null) {
                id = R.id.tv_title;
                androidx.appcompat.widget.AppCompatTextView tvTitle = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                if (tvTitle != null) {
                    binding = new ChargeBinding((androidx.cardview.widget.CardView) view, btnOk, tvDesc, tvTitle);
                    final CardView root = (CardView) view;
                    rootView = root;
                    // The back button and touches outside the card do not close this dialog.
                    setCancelable(false);
                } else {
                    // Missing view
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }
            } else {
                // Missing view
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        } else {
            // Missing view
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        ((AppCompatTextView) binding.tvTitle).setText(title);
        ((AppCompatTextView) binding.tvDesc).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(description));
        ((MaterialButton) binding.btnOk).setOnClickListener(new ItemClickListener(this));
        // This is the same CardView that binding holds as its root.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding refers to views of the destroyed hierarchy, so it is cleared here;
        // onCreateView builds a new binding when the view is created again.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then the window setup
        // is skipped.
        if (dialog != null) {
            // The transparent background lets the card's own shape show through, and the layout
            // fills the screen width while its height wraps the content.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
