/*
 * Screen where the user enters a new password twice for the account held in the static username; a
 * successful reply resets it and signs the user in. onCreate binds the layout, points
 * PasswordResetViewModel's listener at this activity, builds a progress dialog that cannot be
 * cancelled, and gives each control an indexed listener. onLogin stores the returned user where
 * the other screens read it and replaces the task with the home screen. Errors and failures both
 * end in the same error dialog.
 */
package com.welvemex.customer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.billing2.PasswordResetViewModel;
import app.binding.LoginBinding;
import app.callback.SessionLoginCallback;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ConfirmPasswordClickListener;
import app.listeners.PasswordVisibilityListener;
import com.google.gson.Gson;
import com.welvemex.customer.R;
import com.welvemex.customer.networks.responses.LoginResponse;

/**
 * Change password: the new password twice, for the user that login named; a match resets it and
 * signs in.
 */
public class ConfirmPasswordActivity extends AppCompatActivity implements SessionLoginCallback {

    /**
     * Set by the screen that opens this one; empty until then.
     */
    public static String username = "";

    public LoginBinding binding;

    /**
     * Cannot be cancelled, so it stays up until onLogin or onFailure dismisses it.
     */
    public Dialog progressDialog;

    public PasswordResetViewModel mViewModel;

    public boolean passwordHidden = true;

    public boolean confirmPasswordHidden = true;

    public final LoginBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_password);
        binding = LoginBinding.bind(findViewById(R.id.root_layout));
        mViewModel = new ViewModelProvider(this).get(PasswordResetViewModel.class);
        mViewModel.listener = this;
        progressDialog = new AlertDialog.Builder(this).setCancelable(false).setView(R.layout.layout_loading_dialog).create();
        // Indexes 0 and 1 tell ConfirmPasswordClickListener which control was tapped; the two
        // visibility icons use 0 and 1 in the same way.
        binding.emailIcon.setOnClickListener(new ConfirmPasswordClickListener(this, 0));
        binding.loginButton.setOnClickListener(new ConfirmPasswordClickListener(this, 1));
        binding.visibilityIcon.setOnClickListener(new PasswordVisibilityListener(this, binding, 0));
        binding.passwordIcon.setOnClickListener(new PasswordVisibilityListener(this, binding, 1));
    }

    /**
     * Stores the signed-in user and opens home in place of the login screens.
     */
    @Override
    public void onLogin(LoginResponse response) {
        progressDialog.dismiss();
        // Saved as Gson JSON under "user" in the preferences that getUserVO and loadComplains
        // read; apply writes in the background.
        getSharedPreferences("AGB_BILLING@aPP", MODE_PRIVATE).edit()
                .putString("user", new Gson().toJson(response.getData())).apply();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the login screens, so back from home leaves the
        // app instead of returning here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        // A session error is treated like any other failure here, with no invalid-session dialog.
        onFailure(errorHeader, errorBody);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        progressDialog.dismiss();
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
