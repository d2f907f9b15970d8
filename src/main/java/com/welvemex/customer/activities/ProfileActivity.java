/*
 * Loads the customer's profile into a name label and four text fields, and switches those fields
 * between read-only and editable. onCreate binds the views and gives the back, edit, cancel and
 * save buttons one ProfileClickListener each, with codes 0 to 3. It then links the ProfileHolder
 * view model to this activity, starts in read mode and calls loadProfile. Replies arrive in
 * onProfile, onSuccess, onError or onFailure. Every reply except onProfile re-enables save through
 * setSubmitEnabled(true), and profileResponse keeps the last loaded profile.
 */
package com.welvemex.customer.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.ProfileVO;
import com.welvemex.customer.networks.responses.ProfileResponse;
import com.welvemex.customer.networks.responses.SuccessResponse;

import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.ProfileHandler;
import app.billing2.ProfileHolder;
import app.binding.ConfirmationBinding;
import app.binding.ProfileBinding;
import app.callback.ProfileCallback;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ProfileClickListener;


/**
 * The customer's profile: shown read-only; edit opens the phone, alternative phones, email and
 * viber fields, cancel restores them, save sends them (ProfileClickListener) and reloads.
 */
public class ProfileActivity extends AppCompatActivity implements ProfileCallback {

    public static final int REQUEST_CODE = 0;

    public ProfileBinding binding;

    public ProfileHolder mViewModel;

    // the last loaded profile, restored by cancel
    public ProfileResponse profileResponse;

    public ProfileBinding getBinding() {
        return binding;
    }

    public ProfileHolder getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        View toolbar = findViewById(R.id.toolbar);
        // The toolbar binding is built from the included toolbar's own back and title views.
        ConfirmationBinding toolbarBinding = new ConfirmationBinding((ConstraintLayout) toolbar,
                (AppCompatImageView) toolbar.findViewById(R.id.iv_back), (AppCompatTextView) toolbar.findViewById(R.id.tv_title));
        // The guideline, images, labels, body layout, list and dividers of the binding are not in
        // this layout.
        binding = new ProfileBinding((ConstraintLayout) findViewById(R.id.cl_profile_root), (MaterialButton) findViewById(R.id.btn_profile_edit),
                (MaterialButton) findViewById(R.id.btn_profile_save), (MaterialButton) findViewById(R.id.btn_profile_cancel), null, null, null, null,
                (NestedScrollView) findViewById(R.id.sv_profile), null, null, null, null, null, null,
                (AppCompatTextView) findViewById(R.id.tv_profile_name), null, null, null, toolbarBinding, null, null,
                (ShimmerFrameLayout) findViewById(R.id.shimmer_profile), (AppCompatEditText) findViewById(R.id.et_profile_phone),
                (AppCompatEditText) findViewById(R.id.et_profile_alt_phone), (AppCompatEditText) findViewById(R.id.et_profile_email),
                (AppCompatEditText) findViewById(R.id.et_profile_viber), null, null, null);
        ((AppCompatTextView) toolbarBinding.titleText).setText(R.string.lbl_profile);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new ProfileClickListener(this, 0));
        // The listener acts on the code it is given: 1 for edit, 2 for cancel, 3 for save; the
        // back button uses 0.
        binding.editButton.setOnClickListener(new ProfileClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new ProfileClickListener(this, 2));
        binding.saveButton.setOnClickListener(new ProfileClickListener(this, 3));

        mViewModel = new ViewModelProvider(this).get(ProfileHolder.class);
        // Set before loadProfile, because ProfileHandler receives only the view model.
        mViewModel.target = this;
        // Read mode first: the fields are disabled and only the edit button shows while the
        // profile loads.
        setEditMode(false);
        loadProfile();
    }

    /**
     * Asks profile-info for the profile; the shimmer shows until the reply.
     */
    public final void loadProfile() {
        // stopLoading hides the shimmer again in onProfile, onError and onFailure. onSuccess
        // restarts it by calling loadProfile.
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        ServerConfig.billingApi().getProfile()
                .enqueue(new ProfileHandler(mViewModel));
    }

    private void stopLoading() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the name and the four fields from the profile.
     */
    public final void bindProfile(ProfileResponse response) {
        ProfileVO data = response.getData();
        // A reply without data leaves the fields as they were; the shimmer has already stopped in
        // onProfile.
        if (data == null) {
            return;
        }
        binding.nameText.setText(data.getName());
        binding.phoneInput.setText(data.getPhone());
        binding.altPhoneInput.setText(data.getAlterPhNos());
        binding.emailInput.setText(data.getEmail());
        binding.viberInput.setText(data.getViberno());
    }

    /**
     * In edit mode the four fields take input and cancel and save show; otherwise only edit shows.
     */
    public final void setEditMode(boolean edit) {
        // Example: setEditMode(true) enables all four fields, hides edit and shows cancel and
        // save. false reverses every one of these.
        binding.phoneInput.setEnabled(edit);
        binding.altPhoneInput.setEnabled(edit);
        binding.emailInput.setEnabled(edit);
        binding.viberInput.setEnabled(edit);
        binding.editButton.setVisibility(edit ? View.GONE : View.VISIBLE);
        binding.cancelButton.setVisibility(edit ? View.VISIBLE : View.GONE);
        binding.saveButton.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    public final void setSubmitEnabled(boolean enabled) {
        binding.saveButton.setEnabled(enabled);
    }

    @Override
    public void onProfile(ProfileResponse profileResponse) {
        stopLoading();
        // Kept before binding so that cancel can restore the fields from this response.
        this.profileResponse = profileResponse;
        bindProfile(profileResponse);
    }

    /**
     * The update was saved: leave edit mode and load the profile again.
     */
    @Override
    public void onSuccess(SuccessResponse successResponse) {
        // Save is re-enabled and read mode restored first; the reload then replaces the typed
        // values with the server's copy.
        setSubmitEnabled(true);
        setEditMode(false);
        loadProfile();
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        stopLoading();
        // Edit mode is left unchanged here, so the typed values stay and save can be pressed
        // again.
        setSubmitEnabled(true);
        new SessionDialogFragment().showInvalidSessionDialog(this, errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        stopLoading();
        // As in onError, the fields keep their input and save is enabled for another try.
        setSubmitEnabled(true);
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
