package com.welvemex.customer.activities;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import app.billing2.StatusViewModel;
import app.binding.LoginBinding;

public class LoginActivity extends AppCompatActivity {

    public LoginBinding binding;

    public Dialog loadingDialog;

    public String username = "";

    public String token = "";

    public StatusViewModel mViewModel;

    public boolean passwordVisible = true;

    public final LoginBinding getBinding() {
        return binding;
    }
}
