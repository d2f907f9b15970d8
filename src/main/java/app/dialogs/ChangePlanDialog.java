/*
 * Lets the user pick a new bandwidth and duration for the static activePlan. Both requests pass
 * through mHolder, whose target is this dialog. Every request shows loadingDialog, and every
 * response or error dismisses it. The preload response writes the static terms text and fills both
 * spinners. Filling the bandwidth spinner selects its first entry, which starts loadPlans. Each
 * plan response replaces plans and defaults selectedPlan to the first one. Any error shows its
 * message and closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.BandWidthVO;
import com.welvemex.customer.modelVO.PlanListVO;
import com.welvemex.customer.networks.requests.ChangePlanPreloadRequest;
import com.welvemex.customer.networks.requests.PlanByBandWidthRequest;
import com.welvemex.customer.networks.responses.ChangePlanPreloadResponse;
import com.welvemex.customer.networks.responses.PlanByBandWidthResponse;

import java.util.ArrayList;
import java.util.List;

import app.banner.BandWidthSpinnerAdapter;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.ChangePlanPreloadCallback;
import app.billing2.ChangePlanHolder;
import app.billing2.PlanByBandWidthCallback;
import app.callback.PlanBandwidthCallback;
import app.listeners.ChangePlanListener;

/**
 * Changes activePlan: loads the bandwidths and the terms for TermsConditionDialogFragment
 * (plan/change-plan-preload), then the plans of the chosen bandwidth (plan/get-plan-by-bandwidth),
 * shown by duration. Confirm hands the request to changePlanListener (PlanClickListener mode 1);
 * cancel only closes (mode 0).
 */
public final class ChangePlanDialog extends SessionDialogFragment implements PlanBandwidthCallback {

    // the plan being changed; set before the dialog is shown
    public static ActivePlanVO activePlan;

    /**
     * Null while a bandwidth's plans are loading or when the list is empty. It is otherwise the
     * chosen duration's plan.
     */
    public PlanListVO selectedPlan;

    public ChangePlanListener changePlanListener;

    public String changePlanTag;

    public View mView;

    public ChangePlanHolder mHolder;

    public AppCompatSpinner bandwidthSpinner;

    public AppCompatSpinner durationSpinner;

    /**
     * Positions match bandwidthSpinner's adapter, which the selection listener relies on.
     */
    public List<BandWidthVO> bandwidths = new ArrayList<>();

    /**
     * Positions match durationSpinner's adapter, so plans.get(position) is the selected row.
     */
    public List<PlanListVO> plans = new ArrayList<>();

    /**
     * For the fragment manager, which recreates a shown dialog without arguments: the fragment that
     * shows it becomes the listener when the dialog is attached.
     */
    public ChangePlanDialog() {
    }

    public ChangePlanDialog(ChangePlanListener changePlanListener, String changePlanTag) {
        this.changePlanListener = changePlanListener;
        this.changePlanTag = changePlanTag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After recreation the listener is null, so the parent fragment must implement
        // ChangePlanListener, or this cast throws ClassCastException.
        if (changePlanListener == null) {
            changePlanListener = (ChangePlanListener) getParentFragment();
            changePlanTag = getParentFragment().getTag();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_change_plan, container, false);
        // Back and outside taps do nothing. Only the cancel and confirm buttons close the dialog.
        setCancelable(false);
        ((AppCompatTextView) mView.findViewById(R.id.tv_current_plan)).setText(activePlan == null ? "" : activePlan.getPackagename());
        bandwidthSpinner = mView.findViewById(R.id.sp_bandwidth);
        durationSpinner = mView.findViewById(R.id.sp_duration);
        bandwidthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each new bandwidth selection, including the one made by setting the adapter,
                // sends a new request.
                loadPlans(bandwidths.get(position).getBandWidth());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPlan = plans.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Confirm then sees no plan.
                selectedPlan = null;
            }
        });
        ((MaterialButton) mView.findViewById(R.id.btn_cancel)).setOnClickListener(new PlanClickListener(this, 0));
        ((MaterialButton) mView.findViewById(R.id.btn_confirm)).setOnClickListener(new PlanClickListener(this, 1));

        // loadingDialog must exist before loadPlans or any response handler uses it.
        showLoadingDialog(inflater.getContext());
        loadingDialog.show();
        // The holder comes from this fragment's ViewModelProvider and so outlives a recreated
        // view. target is reassigned here so it points at the current dialog.
        mHolder = new ViewModelProvider(this).get(ChangePlanHolder.class);
        mHolder.target = this;
        // With no activePlan the request carries a null id.
        api().getChangePlanPreload(new ChangePlanPreloadRequest(activePlan == null ? null : activePlan.getId()))
                .enqueue(new ChangePlanPreloadCallback(mHolder));
        return mView;
    }

    private BillingApi api() {
        return ServerConfig.billingApi();
    }

    /**
     * Asks for the plans of one bandwidth; until they come no plan is selected.
     */
    public final void loadPlans(String bandWidth) {
        // Cleared first so confirm cannot send a plan from the previous bandwidth while the new
        // list loads.
        selectedPlan = null;
        loadingDialog.show();
        api().getPlanByBandWidth(new PlanByBandWidthRequest(activePlan == null ? null : activePlan.getId(), bandWidth))
                .enqueue(new PlanByBandWidthCallback(mHolder));
    }

    private void showPlans(List<PlanListVO> list) {
        // A null list becomes empty, so later plans.get and isEmpty calls never see null.
        plans = list != null ? list : new ArrayList<>();
        // For example, three plans select plans.get(0), and an empty list leaves null.
        selectedPlan = plans.isEmpty() ? null : plans.get(0);
        // Mode 1 of the adapter is used for durations and mode 0 for bandwidths.
        durationSpinner.setAdapter(new BandWidthSpinnerAdapter(requireContext(), plans, 1));
    }

    @Override
    public void onChangePlanPreload(ChangePlanPreloadResponse response) {
        loadingDialog.dismiss();
        // A response without data only removes the spinner and leaves both lists as they were.
        if (response.getData() == null) {
            return;
        }
        // Written to a static field, so TermsConditionDialogFragment reads whatever the last
        // preload set.
        TermsConditionDialogFragment.content = response.getData().getTermsAndConditionsDesc();
        // A null list becomes empty, so the selection listener never indexes null.
        bandwidths = response.getData().getBandWithList() != null ? response.getData().getBandWithList() : new ArrayList<>();
        // These plans show until the first bandwidth's own plans arrive.
        showPlans(response.getData().getPlanList());
        // Setting the adapter selects the first bandwidth, which loads its plans.
        bandwidthSpinner.setAdapter(new BandWidthSpinnerAdapter(requireContext(), bandwidths, 0));
    }

    @Override
    public void onPlanByBandwidth(PlanByBandWidthResponse response) {
        loadingDialog.dismiss();
        // A response without data empties the duration list and clears selectedPlan.
        showPlans(response.getData() == null ? null : response.getData().getPlanList());
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        loadingDialog.dismiss();
        // The invalid-session dialog is built on the activity, so it stays after this dialog
        // closes.
        showInvalidSessionDialog(requireActivity(), errorHeader);
        dismiss();
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        loadingDialog.dismiss();
        // Shown on the parent's fragment manager so it outlives this dialog's dismissal.
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getParentFragmentManager(), "error");
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same transparent, full-width, wrap-height window as the other dialogs.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // getWindow is used unchecked, so this relies on a shown dialog having a window.
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
