package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welvemex.customer.R;
import com.welvemex.customer.activities.MyPlanActivity;
import com.welvemex.customer.modelVO.PaymentVO;
import com.welvemex.customer.networks.responses.PaymentMethodResponse;

import adapters.PaymentMethodAdapter;
import alerts.DialogActions;
import app.billing.ApiHeaderInterceptor;
import app.billing.BillingApi;
import bindings.ConfirmationBinding;
import app.callback.PaymentMethodCallback;
import androidx.core.content.ContextCompat;
import app.network.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;
import lang.LazyValue;
import lazyinit.LazyFactory;
import app.listeners.ActionClickListener;
import listeners.ApiBuilderFactory;
import app.listeners.ApiClientFactory;
import listeners.ApiServiceFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import payment.PaymentDelegate;
import payment.PaymentPresenter;
import retrofit2.Retrofit;
import app.util.Preconditions;
import viewmodel.PaymentTypeListCallback;
import viewmodel.PaymentTypeViewModel;
import views.ViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Dialog that requests the payment type list and lets the user pick one method. It registers
 * itself as the view model's callback before sending the request.
 */
public final class PaymentTypeDialogFragment extends SessionDialogFragment implements PaymentDelegate, PaymentMethodCallback {
    public static final int defaultIndex = 0;
    public View mView;
    public PaymentTypeViewModel mViewModel;
    public PaymentVO selectedPayment;
    public ConfirmationBinding binding;
    public final PaymentPresenter presenter;
    public List<PaymentVO> paymentMethods;
    public final LazyValue adapterLazy;

    public PaymentTypeDialogFragment(PaymentPresenter presenter, String accessToken) {
        this.presenter = presenter;
        // Starts empty, so a selection made before the list arrives unchecks nothing.
        this.paymentMethods = new ArrayList<>();
        this.adapterLazy = LazyFactory.lazy(() -> new PaymentMethodAdapter(PaymentTypeDialogFragment.this));
    }

    /**
     * Any exception from dismissing is swallowed so the result and error paths carry on. A null
     * loading dialog makes this a no-op.
     */
    public final void dismissProgress() {
        try {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public final PaymentMethodAdapter getAdapter() {
        return (PaymentMethodAdapter) this.adapterLazy.getValue();
    }

    /**
     * Throws if called before onCreateView has assigned mView.
     */
    public final View getRootView() {
        View view = this.mView;
        if (view == null) {
            Preconditions.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        return view;
    }

    @Override
    public void onFailure(String errorMessage, String requestType) {
        this.dismissProgress();
        // Uses the root view's context, so this path throws if the view was never created.
        Context context = this.getRootView().getContext();
        String title = this.getString(R.string.errorTitle);
        Preconditions.checkNotNullExpressionValue(title, "getString(R.string.errorTitle)");
        Preconditions.checkNotNull(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        AlertController.AlertParams params = builder.a;
        params.d = title;
        params.f = errorMessage;
        builder.b(context.getString(R.string.str_ok), DialogActions.okListener);
        Dialog dialog = builder.a();
        Window window = dialog.getWindow();
        Preconditions.checkNotNull(window);
        window.getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        dialog.show();
        dialog.setCancelable(true);
        this.E0(false, false);
    }

    @Override
    public void onError(String errorMessage, String requestType) {
        this.dismissProgress();
        // The activity in DialogActivityHolder must be set by now. Otherwise this throws after the
        // progress dialog has already been dismissed.
        MyPlanActivity activity = DialogActivityHolder.mActivity;
        if (activity == null) {
            Preconditions.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        this.showInvalidSessionDialog(activity, errorMessage);
        this.E0(false, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        View referView = inflater.inflate(R.layout.dialog_payment_type_v2, container, false);
        // viewId always names the view currently being looked up, so the exception at the end
        // reports the first missing one. For example, a layout without et_phone_no fails with that
        // ID even though btn_pay_now was found.
        int viewId = R.id.btn_pay_now;
        MaterialButton payNowButton = (MaterialButton) ViewBinder.findChildView(referView, R.id.btn_pay_now);
        if (payNowButton != null) {
            viewId = R.id.et_phone_no;
            AppCompatAutoCompleteTextView phoneInput = (AppCompatAutoCompleteTextView) ViewBinder.findChildView(referView, R.id.et_phone_no);
            if (phoneInput != null) {
                viewId = R.id.ly_phone_number;
                TextInputLayout phoneLayout = (TextInputLayout) ViewBinder.findChildView(referView, R.id.ly_phone_number);
                if (phoneLayout != null) {
                    viewId = R.id.rv_payment;
                    RecyclerView paymentList = (RecyclerView) ViewBinder.findChildView(referView, R.id.rv_payment);
                    if (paymentList != null) {
                        viewId = R.id.tv_choose_payment;
                        AppCompatTextView choosePaymentText = (AppCompatTextView) ViewBinder.findChildView(referView, R.id.tv_choose_payment);
                        if (choosePaymentText != null) {
                            CardView root;
                            this.binding = new ConfirmationBinding(root = (CardView) referView, payNowButton, phoneInput, phoneLayout, paymentList, choosePaymentText);
                            Preconditions.checkNotNullExpressionValue(root, "binding.root");
                            this.mView = root;
                            Context context = this.getRootView().getContext();
                            Preconditions.checkNotNullExpressionValue(context, "mView.context");
                            this.showLoadingDialog(context);
                            // The view model's callback must point at this fragment before the
                            // request below is enqueued with that model.
                            ViewModel viewModel = new ViewModelProvider(this).get(PaymentTypeViewModel.class);
                            Preconditions.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(PaymentTypeViewModel::class.java)");
                            (this.mViewModel = (PaymentTypeViewModel) viewModel).callback = this;
                            // A failure to show the loading dialog is ignored so the request still
                            // goes out.
                            try {
                                Dialog dialog = this.loadingDialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                            } catch (Exception e) {
                            }

                            PaymentTypeViewModel model = this.mViewModel;
                            if (model == null) {
                                Preconditions.throwUninitializedPropertyAccessException("mViewModel");
                                throw null;
                            }

                            LogInterceptor logInterceptor = new LogInterceptor(null, 1);
                            logInterceptor.level = LogInterceptor.Level.BODY;
                            HttpClient.Builder clientBuilder = new HttpClient.Builder();
                            ApiHeaderInterceptor headerInterceptor = new ApiHeaderInterceptor();
                            clientBuilder.interceptors.add(headerInterceptor);
                            TimeUnit unit = TimeUnit.SECONDS;
                            clientBuilder.connectTimeout(30L, unit);
                            clientBuilder.readTimeout(30L, unit);
                            RetrofitClient.Builder retrofitBuilder = ApiBuilderFactory.createRetrofitBuilder(clientBuilder.interceptors, logInterceptor);
                            JsonParser parser = new JsonParser();
                            JsonConverterFactory converterFactory = new JsonConverterFactory(parser);
                            retrofitBuilder.client = ApiClientFactory.addInterceptorAndBuild(retrofitBuilder.converterFactories, converterFactory, clientBuilder);
                            ((ApiServices) ApiServiceFactory.createService(retrofitBuilder, "https://backend.example/api/api/", ApiServices.class,
                                    "retrofitCall.create(ApiServices::class.java)")).getPaymentTypeList().enqueue(new PaymentTypeListCallback(model));
                            // Prefills the phone field with "09"; whether the field is visible is
                            // decided in onPaymentSelected.
                            ConfirmationBinding viewBinding = this.binding;
                            Preconditions.checkNotNull(viewBinding);
                            ((AppCompatAutoCompleteTextView) viewBinding.phoneInput).setText("09");
                            ((RecyclerView) viewBinding.paymentList).setAdapter(this.getAdapter());
                            ((MaterialButton) viewBinding.payNowButton).setOnClickListener(new ActionClickListener(this, viewBinding));
                            return this.getRootView();
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; viewId holds that view's ID.
        String resourceName = referView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPaymentSelected(PaymentVO payment) {
        this.selectedPayment = payment;
        // Unchecks every other method by ID; the chosen item's own checked state is left as it is.
        for (PaymentVO item : this.paymentMethods) {
            if (item.getId() != payment.getId()) {
                item.setChecked(false);
            }
        }

        // Only payment method 2 shows the phone number field
        if (payment.getId() == 2) {
            ConfirmationBinding viewBinding = this.binding;
            Preconditions.checkNotNull(viewBinding);
            ((TextInputLayout) viewBinding.phoneLayout).setVisibility(View.VISIBLE);
        } else {
            ConfirmationBinding viewBinding = this.binding;
            Preconditions.checkNotNull(viewBinding);
            ((TextInputLayout) viewBinding.phoneLayout).setVisibility(View.GONE);
        }

        // Full refresh so the rows unchecked above are redrawn.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void k0() {
        super.k0();
        // Drops the binding after the superclass call so the views are not held beyond it.
        this.binding = null;
    }

    @Override
    public void p0() {
        super.p0();
        // Same transparent, full-width, wrap-height window setup as the other dialogs; skipped
        // when s0 is null.
        Dialog dialog = this.s0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(ColorResolver.getColor(this.v0(), android.R.color.transparent)));
            window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onPaymentMethod(PaymentMethodResponse paymentTypeModel) {
        // Progress is dismissed even when the response carries no list.
        this.dismissProgress();
        List<PaymentVO> list = paymentTypeModel.getPaymentMethodList();
        // A null list keeps the previous items. The adapter is given this.paymentMethods, the same
        // list onPaymentSelected iterates.
        if (list != null) {
            this.paymentMethods = list;
            this.getAdapter().setItems(this.paymentMethods);
        }
    }
}
