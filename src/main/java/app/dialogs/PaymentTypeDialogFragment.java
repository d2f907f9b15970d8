/*
 * Lets the user pick a payment method from a list loaded from the server. onCreateView binds the
 * layout and shows the loading dialog. It then registers this fragment as the presenter of a
 * fragment-scoped PaymentMethodHolder and enqueues a getPaymentTypeList request whose handler
 * receives that holder. Results come back through the callback methods: onPaymentMethod fills
 * paymentMethods and the lazily built adapter, onFailure and onError close the progress and this
 * dialog after showing an error, and onPaymentSelected records the choice. The presenter comes
 * from the constructor or, when absent, from the host context in onAttach.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
import com.welvemex.customer.modelVO.PaymentVO;
import com.welvemex.customer.networks.responses.PaymentMethodResponse;

import app.banner.PaymentMethodAdapter;
import app.billing.ApiHeaderInterceptor;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.PaymentMethodHandler;
import app.billing2.PaymentMethodHolder;
import app.binding.ConfirmationBinding;
import app.callback.PaymentMethodCallback;
import androidx.core.content.ContextCompat;
import app.network.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listeners.ActionClickListener;
import app.listeners.ApiBuilderFactory;
import app.listeners.ApiClientFactory;
import app.listeners.ApiServiceFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import app.listeners.PaymentDelegate;
import app.listeners.PaymentPresenter;
import retrofit2.Retrofit;
import app.util.Preconditions;
import app.viewbinding.ViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PaymentTypeDialogFragment extends SessionDialogFragment implements PaymentDelegate, PaymentMethodCallback {
    public static final int defaultIndex = 0;
    public View mView;
    /**
     * Scoped to this fragment by ViewModelProvider(this), so the same holder is returned if the
     * view is created again; onCreateView assigns it before the request is sent.
     */
    public PaymentMethodHolder mViewModel;
    /**
     * Last item passed to onPaymentSelected; null until the user picks one.
     */
    public PaymentVO selectedPayment;
    public ConfirmationBinding binding;
    public PaymentPresenter presenter;
    /**
     * Starts empty and is replaced by the server list in onPaymentMethod; onPaymentSelected walks
     * it to clear other selections.
     */
    public List<PaymentVO> paymentMethods;
    /**
     * Built on the first getAdapter call with this fragment as its constructor argument, then
     * reused, so the list view and onPaymentMethod share one adapter.
     */
    public final Lazy adapterLazy;

    /**
     * For the fragment manager, which recreates a shown dialog without arguments: the host screen
     * becomes the presenter when the dialog is attached to it.
     */
    public PaymentTypeDialogFragment() {
        this(null, null);
    }

    /**
     * A null presenter is filled in later by onAttach from the host context; the method list
     * starts as an empty ArrayList.
     */
    public PaymentTypeDialogFragment(PaymentPresenter presenter, String accessToken) {
        this.presenter = presenter;
        this.paymentMethods = new ArrayList<>();
        this.adapterLazy = LazyKt.lazy(() -> new PaymentMethodAdapter(PaymentTypeDialogFragment.this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a presenter given to the constructor; otherwise the host context is cast, which
        // throws ClassCastException if it does not implement PaymentPresenter.
        if (this.presenter == null) {
            this.presenter = (PaymentPresenter) context;
        }
    }

    /**
     * Does nothing when loadingDialog is null, and any exception from dismiss is swallowed, so the
     * callbacks that call this first still go on.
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
     * Takes the uninitialized-property path if called before onCreateView has assigned mView, so
     * callers such as onFailure need the view to exist.
     */
    public final View getRootView() {
        View view = this.mView;
        if (view == null) {
            Preconditions.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        return view;
    }

    /**
     * Closes the progress and builds an alert on the root view's context with the error title, the
     * message and an OK button. It shows that alert and only then dismisses this dialog.
     */
    @Override
    public void onFailure(String errorMessage, String requestType) {
        this.dismissProgress();
        Context context = this.getRootView().getContext();
        String title = this.getString(R.string.errorTitle);
        Preconditions.checkNotNullExpressionValue(title, "getString(R.string.errorTitle)");
        Preconditions.checkNotNull(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(errorMessage);
        builder.setPositiveButton(context.getString(R.string.str_ok), DialogActions.okListener);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        Preconditions.checkNotNull(window);
        window.getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        dialog.show();
        dialog.setCancelable(true);
        this.dismiss();
    }

    /**
     * Unlike onFailure, this hands the message to the inherited session-dialog handling on the
     * host activity instead of a plain alert, then dismisses this dialog.
     */
    @Override
    public void onError(String errorMessage, String requestType) {
        this.dismissProgress();
        // The host activity must still be there. Otherwise this throws after the progress dialog
        // has already been dismissed.
        Activity activity = this.getActivity();
        if (activity == null) {
            Preconditions.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        this.showInvalidSessionDialog(activity, errorMessage);
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        // Each lookup below first sets viewId to the id it is about to check, so when one is
        // missing the exception at the end names that view. Example: a layout lacking et_phone_no
        // leaves viewId at R.id.et_phone_no.
        View referView = inflater.inflate(R.layout.dialog_payment_type_v2, container, false);
        int viewId = R.id.btn_pay_now;
        MaterialButton payNowButton = (MaterialButton) ViewBinder.findChildViewById(referView, R.id.btn_pay_now);
        if (payNowButton != null) {
            viewId = R.id.et_phone_no;
            AppCompatAutoCompleteTextView phoneInput = (AppCompatAutoCompleteTextView) ViewBinder.findChildViewById(referView, R.id.et_phone_no);
            if (phoneInput != null) {
                viewId = R.id.ly_phone_number;
                TextInputLayout phoneLayout = (TextInputLayout) ViewBinder.findChildViewById(referView, R.id.ly_phone_number);
                if (phoneLayout != null) {
                    viewId = R.id.rv_payment;
                    RecyclerView paymentList = (RecyclerView) ViewBinder.findChildViewById(referView, R.id.rv_payment);
                    if (paymentList != null) {
                        viewId = R.id.tv_choose_payment;
                        AppCompatTextView choosePaymentText = (AppCompatTextView) ViewBinder.findChildViewById(referView, R.id.tv_choose_payment);
                        if (choosePaymentText != null) {
                            CardView root;
                            // The inflated root must itself be a CardView, or this cast throws
                            // ClassCastException.
                            this.binding = new ConfirmationBinding(root = (CardView) referView, payNowButton, phoneInput, phoneLayout, paymentList, choosePaymentText);
                            Preconditions.checkNotNullExpressionValue(root, "binding.root");
                            this.mView = root;
                            Context context = this.getRootView().getContext();
                            Preconditions.checkNotNullExpressionValue(context, "mView.context");
                            this.showLoadingDialog(context);
                            // The presenter is set again on every view creation, so a retained
                            // holder reports to the current fragment and not to one whose view was
                            // destroyed.
                            ViewModel viewModel = new ViewModelProvider(this).get(PaymentMethodHolder.class);
                            Preconditions.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(PaymentTypeViewModel::class.java)");
                            (this.mViewModel = (PaymentMethodHolder) viewModel).presenter = this;
                            try {
                                Dialog dialog = this.loadingDialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                            } catch (Exception e) {
                            }

                            PaymentMethodHolder model = this.mViewModel;
                            if (model == null) {
                                Preconditions.throwUninitializedPropertyAccessException("mViewModel");
                                throw null;
                            }

                            // The client gets the header interceptor and 30-second connect and
                            // read timeouts; the logging interceptor at BODY level records full
                            // request and response bodies.
                            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            ApiHeaderInterceptor headerInterceptor = new ApiHeaderInterceptor();
                            clientBuilder.addInterceptor(headerInterceptor);
                            TimeUnit unit = TimeUnit.SECONDS;
                            clientBuilder.connectTimeout(30L, unit);
                            clientBuilder.readTimeout(30L, unit);
                            Retrofit.Builder retrofitBuilder = ApiBuilderFactory.addLoggerAndCreateRetrofitBuilder(clientBuilder.interceptors(), logInterceptor);
                            Gson parser = new Gson();
                            GsonConverterFactory converterFactory = new GsonConverterFactory(parser);
                            retrofitBuilder.client(ApiClientFactory.addConverterFactoryAndBuild(retrofitBuilder.converterFactories(), converterFactory, clientBuilder));
                            ((BillingApi) ApiServiceFactory.createService(retrofitBuilder, ServerConfig.baseUrl(), BillingApi.class,
                                    "retrofitCall.create(ApiServices::class.java)")).getPaymentTypeList().enqueue(new PaymentMethodHandler(model));
                            // enqueue returns at once, so the setup below runs before the response
                            // arrives and the list stays empty until onPaymentMethod fills it.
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

        // Reached when any lookup above returned null; getResourceName gives the
        // package:type/entry form of the missing id.
        String resourceName = referView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears the checked flag of every item whose id differs from the chosen one, and leaves the
     * chosen item's own flag as it is. Example: items with ids 1, 2 and 3 and a tap on 2 leave 1
     * and 3 unchecked and show the phone field.
     */
    @Override
    public void onPaymentSelected(PaymentVO payment) {
        this.selectedPayment = payment;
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

        // Rebinds every row so the flags cleared above show at once.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null from here until the next onCreateView, so onPaymentSelected needs a live
        // view.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same transparent, full-width, wrap-height window setup as the other dialogs; skipped
        // when there is no dialog.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.requireContext(), android.R.color.transparent)));
            window = dialog.getWindow();
            Preconditions.checkNotNull(window);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onPaymentMethod(PaymentMethodResponse paymentTypeModel) {
        this.dismissProgress();
        List<PaymentVO> list = paymentTypeModel.getPaymentMethodList();
        // A null method list keeps the previous list and adapter contents. Otherwise the new list
        // becomes paymentMethods and is handed to the adapter, so later selections walk the list
        // the adapter was given.
        if (list != null) {
            this.paymentMethods = list;
            this.getAdapter().setItems(this.paymentMethods);
        }
    }
}
