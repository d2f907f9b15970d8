/*
 * Screen for raising a new support ticket, or for editing the one held in the static complain
 * field, which the opener sets before starting it. onCreate wires the layout views into a
 * FormBinding, gives each control an indexed ComplainClickListener, points the TicketHolder view
 * model back at this activity and then starts the preload. The preload reply reaches
 * onComplainPreload, which fills both spinners and, when editing, preselects the ticket's plan and
 * category. Every reply method hides the shimmer or turns the submit button back on, so the screen
 * never stays locked after an answer or an error.
 */
package com.welvemex.customer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.CategoryComplainVO;
import com.welvemex.customer.modelVO.ComplainVO;
import com.welvemex.customer.modelVO.UserVO;
import com.welvemex.customer.networks.requests.EmptyRequest;
import com.welvemex.customer.networks.responses.ComplainPreloadBody;
import com.welvemex.customer.networks.responses.ComplainPreloadResponse;
import com.welvemex.customer.networks.responses.TicketResponse;

import java.util.ArrayList;
import java.util.List;

import app.banner.ActivePlanSpinnerAdapter;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.ComplainPreloadHandler;
import app.billing2.TicketHolder;
import app.binding.ConfirmationBinding;
import app.binding.FormBinding;
import app.callback.ComplainPreloadCallback;
import app.dialogs.DialogActions;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ComplainCategorySelectedListener;
import app.listeners.ComplainClickListener;
import app.listeners.ComplainPlanSelectedListener;
import app.listeners.ComplainTouchListener;
import app.listeners.SharedCallback;

/**
 * A new complaint (complain null) or the edit of the ticket in complain: plan and category come
 * from complain/preload-complain, the submit (ComplainClickListener) sends ticket/createOrUpdate.json
 * with the description and the attached photo.
 */
public final class ComplainActivity extends AppCompatActivity implements ComplainPreloadCallback {

    // the ticket being edited; null for a new complaint
    public static ComplainVO complain;

    /**
     * Built by hand in onCreate; the slots passed as null stay null, so code using this binding
     * must not touch those fields on this screen.
     */
    public FormBinding binding;

    /**
     * Handed to each network handler; its target is pointed at this activity in onCreate before
     * the first request is queued.
     */
    public TicketHolder mViewModel;

    /**
     * Replaced as a whole by onComplainPreload and never null afterwards; its order matches the
     * positions of firstSpinner, the plan spinner.
     */
    public List<ActivePlanVO> plans = new ArrayList<>();

    public ActivePlanVO selectedPlan;

    /**
     * Same rule as plans, matching the positions of secondSpinner, the category spinner.
     */
    public List<CategoryComplainVO> categories = new ArrayList<>();

    public CategoryComplainVO selectedCategory;

    // the attached photo as base64 JPEG, "" for none
    public String encodedImage = "";

    // camera and gallery intents of the image picker; the result goes to app.listeners.SharedCallback (kind 7)
    public final ActivityResultLauncher<Intent> imagePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SharedCallback(this));

    public final FormBinding getBinding() {
        return binding;
    }

    public final TicketHolder getViewModel() {
        return mViewModel;
    }

    /**
     * The signed-in user stored at login. (Not getUser(): the platform's ContextWrapper has a
     * hidden getUser() of its own.)
     */
    public final UserVO getUserVO() {
        // Reads the JSON that ConfirmPasswordActivity.onLogin stores under "user"; a missing entry
        // comes back as "".
        String user = getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE).getString("user", "");
        // With nothing stored, the caller gets an empty UserVO instead of null, so its getters can
        // be called without a null check.
        return "".equals(user) ? new UserVO() : new Gson().fromJson(user, UserVO.class);
    }

    /**
     * Used by the reply methods to turn submit back on once the server has answered.
     */
    public final void setSubmitEnabled(boolean enabled) {
        binding.saveButton.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The toolbar is an included layout, so its back icon and title are looked up inside it
        // rather than in the activity's root.
        View toolbar = findViewById(R.id.toolbar);
        ConfirmationBinding toolbarBinding = new ConfirmationBinding((ConstraintLayout) toolbar,
                (AppCompatImageView) toolbar.findViewById(R.id.iv_back), (AppCompatTextView) toolbar.findViewById(R.id.tv_title));
        // The captions, hints, dividers, guideline, second input and the inner layouts are not in
        // this layout.
        binding = new FormBinding((ConstraintLayout) findViewById(R.id.cl_complain_root),
                (MaterialButton) findViewById(R.id.btn_complain_cancel), (MaterialButton) findViewById(R.id.btn_complain_submit),
                null, (MaterialCardView) findViewById(R.id.cv_complain_form), (AppCompatEditText) findViewById(R.id.et_complain_description),
                null, null, (AppCompatImageView) findViewById(R.id.iv_complain_camera), (AppCompatImageView) findViewById(R.id.iv_complain_gallery),
                (AppCompatImageView) findViewById(R.id.iv_complain_attachment), (AppCompatImageView) findViewById(R.id.iv_complain_remove),
                null, null, null, null,
                (AppCompatTextView) findViewById(R.id.tv_complain_plan_label), (AppCompatTextView) findViewById(R.id.tv_complain_category_label),
                (AppCompatTextView) findViewById(R.id.tv_complain_description_label), null,
                (AppCompatTextView) findViewById(R.id.tv_complain_attachment_label),
                (RelativeLayout) findViewById(R.id.rl_complain_pick), (RelativeLayout) findViewById(R.id.rl_complain_attachment),
                toolbarBinding, null, (ShimmerFrameLayout) findViewById(R.id.shimmer_complain),
                (AppCompatSpinner) findViewById(R.id.sp_complain_plan), (AppCompatSpinner) findViewById(R.id.sp_complain_category),
                null, null, null, null, null, null);
        ((AppCompatTextView) toolbarBinding.titleText).setText(complain == null ? R.string.lbl_new_complaint : R.string.lbl_edit_complaint);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new ComplainClickListener(this, 0));
        // The index tells the shared ComplainClickListener which control was tapped: 0 is the
        // toolbar back icon, 1 the cancel button.
        binding.cancelButton.setOnClickListener(new ComplainClickListener(this, 1));
        binding.thirdIcon.setOnClickListener(new ComplainClickListener(this, 2));
        binding.firstIcon.setOnClickListener(new ComplainClickListener(this, 3));
        binding.secondIcon.setOnClickListener(new ComplainClickListener(this, 4));
        // Index 5 belongs to saveButton, the same button that setSubmitEnabled turns on and off.
        binding.saveButton.setOnClickListener(new ComplainClickListener(this, 5));
        // the description scrolls inside the scrolling form
        binding.firstInput.setOnTouchListener(ComplainTouchListener.INSTANCE);
        binding.firstSpinner.setOnItemSelectedListener(new ComplainPlanSelectedListener(this));
        binding.secondSpinner.setOnItemSelectedListener(new ComplainCategorySelectedListener(this));
        // When editing, the description starts with the ticket's existing message; plan and
        // category wait for the preload.
        if (complain != null) {
            binding.firstInput.setText(complain.getComplainMessage());
        }

        // ViewModelProvider keeps the same holder across recreation, so target is reassigned on
        // every onCreate and replies reach the live activity.
        mViewModel = new ViewModelProvider(this).get(TicketHolder.class);
        mViewModel.target = this;
        // Runs last because the reply uses both binding and mViewModel, which must already be set.
        loadPreload();
    }

    /**
     * Asks complain/preload-complain for the active plans and the categories behind the shimmer.
     */
    public final void loadPreload() {
        // The shimmer stays visible until stopLoading runs in onComplainPreload, onNotice, onError
        // or onFailure.
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        // The request body carries nothing; the handler gets the view model, not the activity.
        ServerConfig.billingApi().getComplainPreload(new EmptyRequest())
                .enqueue(new ComplainPreloadHandler(mViewModel));
    }

    private void stopLoading() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Fills both spinners; an edited ticket preselects its plan (by service id) and its category
     * (by name).
     */
    @Override
    public void onComplainPreload(ComplainPreloadResponse response) {
        // The shimmer stops before the null check, so an empty reply still clears the loading
        // state.
        stopLoading();
        ComplainPreloadBody body = response.getData();
        // Without a body, both spinners keep whatever adapter they had, which is none on the first
        // load.
        if (body == null) {
            return;
        }
        // A missing list becomes an empty one, so the spinners get an empty adapter rather than a
        // null list.
        plans = body.getActivePlanList() != null ? body.getActivePlanList() : new ArrayList<>();
        categories = body.getCategoryComplainList() != null ? body.getCategoryComplainList() : new ArrayList<>();
        // One adapter class serves both spinners; the last argument, 0 for plans and 1 for
        // categories, selects the kind of row.
        binding.firstSpinner.setAdapter(new ActivePlanSpinnerAdapter(this, plans, 0));
        binding.secondSpinner.setAdapter(new ActivePlanSpinnerAdapter(this, categories, 1));
        if (complain != null) {
            // Matches the plan's specialcode, as text, against the ticket's service id; e.g.
            // specialcode 1203 matches serviceId "1203". There is no break, so the last match
            // wins, and a null specialcode becomes "null".
            for (int i = 0; i < plans.size(); i++) {
                if (String.valueOf(plans.get(i).getSpecialcode()).equals(complain.getServiceId())) {
                    binding.firstSpinner.setSelection(i);
                }
            }
            // Categories are matched by their name against the ticket's category text, with the
            // same last-match-wins rule.
            for (int i = 0; i < categories.size(); i++) {
                if (String.valueOf(categories.get(i).getCategoryName()).equals(complain.getComplainCategoryText())) {
                    binding.secondSpinner.setSelection(i);
                }
            }
        }
    }

    /**
     * Saved: the server's message, and back to the history, which reloads.
     */
    @Override
    public void onTicket(TicketResponse response) {
        // Submit is re-enabled before finish, in case the finish does not take effect at once.
        setSubmitEnabled(true);
        Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
        // Returning lands on the screen that opened this one; ComplainHistoryActivity reloads its
        // list in onRestart.
        finish();
    }

    /**
     * "2001": the server's message, and its store link opens on update.
     */
    @Override
    public void onNotice(String message, String storeUrl) {
        // Shown when the server demands an update; the dialog gets the store link along with the
        // message.
        stopLoading();
        DialogActions.showUpdateNotice(this, message, storeUrl);
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        // Both the shimmer and the submit button are reset, because the error may answer either
        // the preload or a submit.
        stopLoading();
        setSubmitEnabled(true);
        // errorHeader becomes the message of the invalid-session dialog.
        new SessionDialogFragment().showInvalidSessionDialog(this, errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        stopLoading();
        setSubmitEnabled(true);
        // Any other failure shows errorHeader under the generic error title; errorBody is not
        // shown.
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
