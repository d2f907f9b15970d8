/*
 * Shows two plan lists in two frames under a tab bar, with only the selected tab's frame visible.
 * Both fragments are added once, on a fresh start, under fixed tags. After recreation the fragment
 * manager restores them, and they are found again by those tags, so activePlans and pendingPlans
 * point at the live instances on both paths. refreshPendingPlans depends on pendingPlans having
 * been set this way.
 */
package com.welvemex.customer.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.welvemex.customer.R;

import app.binding.ConfirmationBinding;
import app.listeners.ItemClickListener;
import fragments.ListingFragment;
import fragments.PagedListFragment;

/**
 * My plan: the active plans (ListingFragment) and the pending plan changes (PagedListFragment),
 * one tab each.
 */
public final class MyPlanActivity extends AppCompatActivity {

    public ListingFragment activePlans;

    public PagedListFragment pendingPlans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        View toolbar = findViewById(R.id.toolbar);
        ConfirmationBinding toolbarBinding = new ConfirmationBinding((ConstraintLayout) toolbar,
                (AppCompatImageView) toolbar.findViewById(R.id.iv_back), (AppCompatTextView) toolbar.findViewById(R.id.tv_title));
        ((AppCompatTextView) toolbarBinding.titleText).setText(R.string.menu_my_plan);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new ItemClickListener(this));

        // savedInstanceState is null only on a first start. Adding the fragments again after
        // recreation would stack new copies on the restored ones. commitNow attaches them before
        // onCreate returns.
        if (savedInstanceState == null) {
            activePlans = new ListingFragment();
            pendingPlans = new PagedListFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_active_plans, activePlans, "active_plans")
                    .add(R.id.fl_pending_plans, pendingPlans, "pending_plans")
                    .commitNow();
        } else {
            activePlans = (ListingFragment) getSupportFragmentManager().findFragmentByTag("active_plans");
            pendingPlans = (PagedListFragment) getSupportFragmentManager().findFragmentByTag("pending_plans");
        }
        ((TabLayout) findViewById(R.id.tl_my_plan)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the active plans and 1 the pending ones. Example: selecting tab 1
                // hides fl_active_plans and shows fl_pending_plans.
                findViewById(R.id.fl_active_plans).setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                findViewById(R.id.fl_pending_plans).setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * A plan change was accepted: the pending list reloads to show it.
     */
    public final void refreshPendingPlans() {
        pendingPlans.refresh();
    }
}
