package com.welvemex.customer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.billing2.LoginViewModel;
import app.binding.LoginBinding;
import app.callback.LoginCallback;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ActionClickListener;
import app.listeners.ItemClickListener;
import app.listeners.SharedCallback;
import app.push.PushMessaging;
import com.google.gson.Gson;
import com.welvemex.customer.R;
import com.welvemex.customer.networks.responses.LoginResponse;

/**
 * The launcher: goes straight home when a signed-in user is stored, else shows the login form.
 */
public class LoginActivity extends AppCompatActivity implements LoginCallback {

    public LoginBinding binding;

    public Dialog loadingDialog;

    /**
     * The username of the last login sent; the change-password screen is opened for it.
     */
    public String username = "";

    /**
     * The device's push token, sent with the login.
     */
    public String token = "";

    public LoginViewModel mViewModel;

    /**
     * True while the password is masked, as it is when the screen opens.
     */
    public boolean passwordVisible = true;

    public final LoginBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("AGB_BILLING@aPP", MODE_PRIVATE);
        if (!"".equals(prefs.getString("user", ""))) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        binding = LoginBinding.bind(findViewById(R.id.root_layout));
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mViewModel.listener = this;
        loadingDialog = new AlertDialog.Builder(this).setCancelable(false).setView(R.layout.layout_loading_dialog).create();
        binding.loginButton.setOnClickListener(new ItemClickListener(this));
        binding.visibilityIcon.setOnClickListener(new ActionClickListener(this, binding));
        PushMessaging.getToken().addOnCompleteListener(new SharedCallback(this));
    }

    /**
     * Stores the signed-in user for the interceptors and the next start, then opens home.
     */
    @Override
    public void onLogin(LoginResponse loginResponse) {
        loadingDialog.dismiss();
        getSharedPreferences("AGB_BILLING@aPP", MODE_PRIVATE).edit()
                .putString("user", new Gson().toJson(loginResponse.getData())).apply();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The server asks this user to choose a new password before signing in.
     */
    @Override
    public void onError(String errorHeader, String errorBody) {
        loadingDialog.dismiss();
        ConfirmPasswordActivity.username = username;
        startActivity(new Intent(this, ConfirmPasswordActivity.class));
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        loadingDialog.dismiss();
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
