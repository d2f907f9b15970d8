package app.dialogs;

import android.view.View;

import app.listeners.TermsConditionDelegate;
import app.util.Preconditions;

/**
 * Click handler for the terms dialog buttons. Action 0 is agree; any other value skips the
 * delegate and only dismisses the owner.
 */
public final class CloseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Agree: notify the delegate before closing
                SessionDialogFragment fragment = this.owner;
                Preconditions.checkNotNullParameter(fragment, "this$0");
                // The static delegate must be set before agree is tapped, or this throws and dismiss is
                // never reached.
                TermsConditionDelegate delegate = TermsConditionDialogFragment.mDelegate;
                if (delegate == null) {
                    Preconditions.throwUninitializedPropertyAccessException("mDelegate");
                    throw null;
                }

                delegate.onAgree();
                fragment.dismiss();
                break;
            }
            default: {
                SessionDialogFragment fragment = this.owner;
                Preconditions.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
        }
    }

    public final int action;
    public final TermsConditionDialogFragment owner;

    public CloseClickListener(TermsConditionDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
