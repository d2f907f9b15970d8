/*
 * Robolectric tests cover the my plan screen against the stub billing server: the paged list of
 * active plans, pending changes and their undo, the change-plan dialog with its terms, and
 * recreation, refusal and expired-session cases. Helpers chain: myPlan() starts the server, signs
 * in and builds the screen; row() forces layout so a row is bound; openChangePlan() taps a row's
 * change link; choose() drives the dialog to 50 Mbps and the second duration; terms() finds the
 * terms fragment. Dialogs are child fragments of the list fragments, so each lookup by tag follows
 * an idle of the main looper that commits them.
 */
package com.welvemex.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.welvemex.customer.activities.LoginActivity;
import com.welvemex.customer.activities.MyPlanActivity;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.PendingPlanVO;
import com.welvemex.customer.modelVO.UserVO;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.ChangePlanDialog;
import app.dialogs.TitleMessageDialogFragment;
import fragments.ListingFragment;
import fragments.PagedListFragment;
import stub.billing.BillingServer;

/**
 * My plan against the billing server replacement (page size 5; the test customer has six active
 * plans and one pending change, WX-10022 to Home Plus 20).
 */
@RunWith(RobolectricTestRunner.class)
public class MyPlanTest {

    /**
     * Stopped after each test; each test that sets it starts only one server.
     */
    private BillingServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }


    /**
     * Signs in before building so the screen's first requests carry a session.
     */
    private MyPlanActivity myPlan() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        return Robolectric.buildActivity(MyPlanActivity.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list at a fixed 480 by 800 pixels so it binds rows; a position not
     * bound in that area gives a null holder and this throws NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The row's change link opens the dialog as a child fragment of the list fragment; idling
     * commits it before the lookup by "change_plan".
     */
    private static ChangePlanDialog openChangePlan(ListingFragment active, int position) throws Exception {
        row(active.binding.recyclerView, position).findViewById(R.id.tv_change_plan).performClick();
        ShadowLooper.idleMainLooper();
        return (ChangePlanDialog) active.getChildFragmentManager().findFragmentByTag("change_plan");
    }

    /**
     * Opens the change of an active plan and chooses 50 Mbps, second duration; the plans' loading
     * dialog is gone then, as it is before a user can tap confirm.
     */
    private static ChangePlanDialog chooseNewPlan(ListingFragment active, int position) throws Exception {
        return choose(openChangePlan(active, position));
    }

    /**
     * Four bandwidths load first; selecting index 2, 50 Mbps, loads its two plans with ids 105 and
     * 106, and waiting for the loading dialog to close matches when a user could act. Selecting
     * duration index 1 then picks plan 106.
     */
    private static ChangePlanDialog choose(ChangePlanDialog change) throws Exception {
        TestServer.waitFor(() -> change.bandwidths.size() == 4);
        assertEquals("50 Mbps", change.bandwidths.get(2).getBandWidth());
        ((AppCompatSpinner) change.getView().findViewById(R.id.sp_bandwidth)).setSelection(2);
        TestServer.waitFor(() -> change.plans.size() == 2 && change.plans.get(0).getId() == 105
                && !change.loadingDialog.isShowing());
        ((AppCompatSpinner) change.getView().findViewById(R.id.sp_duration)).setSelection(1);
        ShadowLooper.idleMainLooper();
        return change;
    }

    private static View terms(ListingFragment active) {
        ShadowLooper.idleMainLooper();
        // The terms dialog is a child of the active list fragment, committed by the idle above.
        return active.getChildFragmentManager().findFragmentByTag("terms").getView();
    }

    @Test
    public void activePlansShowTheirFieldsPageOnScrollAndRefreshFromPageOne() throws Exception {
        ListingFragment active = myPlan().activePlans;
        // The first page holds five of the six active plans.
        TestServer.waitFor(() -> active.plans.size() >= 5);
        View first = row(active.binding.recyclerView, 0);
        assertEquals("WX-10021", text(first, R.id.tv_plan_invoice));
        assertEquals("Home Plus 20", text(first, R.id.tv_plan_package));
        assertEquals("20 Mbps", text(first, R.id.tv_plan_speed));
        assertEquals(active.plans.get(0).getTotalpriceDesc(), text(first, R.id.tv_plan_price));
        assertEquals("Till 2026-08-31", text(first, R.id.tv_plan_date));

        // the end of the list asks for page 2 (one plan); its end asks for page 3, empty, which ends paging
        active.binding.recyclerView.scrollToPosition(4);
        row(active.binding.recyclerView, 4);
        TestServer.waitFor(() -> active.plans.size() == 6 && !active.loading);
        active.binding.recyclerView.scrollToPosition(5);
        // Binding row 5 asks for page 3; it comes back empty, which clears hasNextPage and leaves
        // page at 3.
        row(active.binding.recyclerView, 5);
        TestServer.waitFor(() -> !active.hasNextPage);
        assertEquals(3, active.page);
        assertEquals(6, active.plans.size());

        // pull to refresh starts again from page 1
        active.binding.recyclerView.scrollToPosition(0);
        // SwipeRefreshLayout keeps its listener in a private field; reading it by reflection lets
        // the test call onRefresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(active.binding.refreshLayout)).onRefresh();
        // The page resets to 1 at once, before the reply arrives.
        assertEquals(1, active.page);
        TestServer.waitFor(() -> !active.loading);
        // After the refresh the list holds page 1's five plans instead of keeping six, so a
        // refresh replaces the list rather than adding to it.
        assertEquals(5, active.plans.size());
        assertEquals("WX-10021", active.plans.get(0).getSpecialcode());
    }

    @Test
    public void undoAsksFirstCancelKeepsTheChangeOkCancelsIt() throws Exception {
        MyPlanActivity screen = myPlan();
        ((TabLayout) screen.findViewById(R.id.tl_my_plan)).getTabAt(1).select();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_pending_plans).getVisibility());
        PagedListFragment pending = screen.pendingPlans;
        TestServer.waitFor(() -> pending.plans.size() == 1);
        View first = row(pending.binding.recyclerView, 0);
        assertEquals("WX-10022", text(first, R.id.tv_plan_invoice));
        assertEquals("Home Plus 20", text(first, R.id.tv_plan_package));

        first.findViewById(R.id.tv_undo_changes).performClick();
        ShadowLooper.idleMainLooper();
        View confirm = pending.getChildFragmentManager().findFragmentByTag("undo_plan").getView();
        // Cancel closes the confirmation and keeps the pending change.
        confirm.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(pending.getChildFragmentManager().findFragmentByTag("undo_plan"));
        assertEquals(1, pending.plans.size());

        row(pending.binding.recyclerView, 0).findViewById(R.id.tv_undo_changes).performClick();
        ShadowLooper.idleMainLooper();
        // OK sends the undo; the list then empties, a toast confirms it and the empty card shows.
        pending.getChildFragmentManager().findFragmentByTag("undo_plan").getView().findViewById(R.id.btn_ok).performClick();
        TestServer.waitFor(() -> pending.plans.isEmpty() && !pending.loading);
        assertEquals("The plan change was cancelled.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pending.binding.emptyCard.getVisibility());
    }

    @Test
    public void changePlanSendsTheChosenPlanAndItShowsAmongPendingPlans() throws Exception {
        MyPlanActivity screen = myPlan();
        ListingFragment active = screen.activePlans;
        PagedListFragment pending = screen.pendingPlans;
        TestServer.waitFor(() -> active.plans.size() >= 5 && pending.plans.size() == 1);

        // cancel only closes the dialog; a user can tap it once the first bandwidth's plans (10 Mbps,
        // ids 101 on) are loaded and the loading dialog is gone
        ChangePlanDialog dialog = openChangePlan(active, 0);
        TestServer.waitFor(() -> dialog.bandwidths.size() == 4 && !dialog.plans.isEmpty()
                && dialog.plans.get(0).getId() == 101 && !dialog.loadingDialog.isShowing());
        // Cancel only removes the dialog; no request is made.
        dialog.getView().findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(active.getChildFragmentManager().findFragmentByTag("change_plan"));

        // confirm shows the preload's terms, rendered; disagree closes them and sends nothing
        chooseNewPlan(active, 0).getView().findViewById(R.id.btn_confirm).performClick();
        View terms = terms(active);
        // Compared after trim, so whitespace left around the rendered text does not count.
        assertEquals("The new plan starts on the next billing date. A pending change can be undone until then.",
                text(terms, R.id.tv_t_c_desc).trim());
        terms.findViewById(R.id.btn_disagree).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(active.getChildFragmentManager().findFragmentByTag("terms"));
        // Reloading the pending list and still finding one change shows that disagree sent
        // nothing.
        screen.refreshPendingPlans();
        TestServer.waitFor(() -> !pending.loading);
        assertEquals(1, pending.plans.size());

        // confirm again, then agree sends the chosen plan
        ChangePlanDialog change = chooseNewPlan(active, 0);
        // Choosing the second duration of the 50 Mbps plans selects id 106, whose duration reads
        // as twelve months.
        assertEquals(Integer.valueOf(106), change.selectedPlan.getId());
        assertTrue(change.plans.get(1).getDuration().startsWith("12 Months"));

        change.getView().findViewById(R.id.btn_confirm).performClick();
        terms(active).findViewById(R.id.btn_agree).performClick();
        // Agree sends plan 106 for WX-10021; the new change is appended after the existing one as
        // the second pending plan.
        TestServer.waitFor(() -> pending.plans.size() == 2);
        assertNull(active.getChildFragmentManager().findFragmentByTag("terms"));
        PendingPlanVO added = pending.plans.get(1);
        assertEquals("WX-10021", added.getSpecialcode());
        assertEquals("Home Max 50", added.getPackagename());
        assertEquals("Your plan change request was received.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChangePlanDialogComesBackWhenTheScreenIsRecreatedAndStillChanges() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        ActivityController<MyPlanActivity> screen = Robolectric.buildActivity(MyPlanActivity.class).setup();
        TestServer.waitFor(() -> screen.get().activePlans.plans.size() >= 5);
        openChangePlan(screen.get().activePlans, 0);
        // Recreating with the dialog open; the new activity's active list fragment gets the dialog
        // back under the same tag, and choose() drives the restored dialog.
        ListingFragment active = screen.recreate().get().activePlans;
        ShadowLooper.idleMainLooper();
        choose((ChangePlanDialog) active.getChildFragmentManager().findFragmentByTag("change_plan"))
                .getView().findViewById(R.id.btn_confirm).performClick();
        terms(active).findViewById(R.id.btn_agree).performClick();
        // The toast alone shows the request went through after recreation.
        TestServer.waitFor(() -> "Your plan change request was received.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedChangeShowsTheServersMessage() throws Exception {
        ListingFragment active = myPlan().activePlans;
        TestServer.waitFor(() -> active.plans.size() >= 5);
        ActivePlanVO second = active.plans.get(1);
        // The second active plan, WX-10022, already has the pending change, so the server refuses
        // a new one.
        assertEquals("WX-10022", second.getSpecialcode());
        chooseNewPlan(active, 1).getView().findViewById(R.id.btn_confirm).performClick();
        terms(active).findViewById(R.id.btn_agree).performClick();
        // The error dialog is added to the list fragment's parent manager, and its text is read
        // from the static message field.
        TestServer.waitFor(() -> active.getParentFragmentManager().findFragmentByTag("error") != null);
        assertEquals("A change of this plan is already pending.", TitleMessageDialogFragment.message);
    }

    @Test
    public void anExpiredSessionShowsTheInvalidSessionDialogThenLogin() throws Exception {
        server = TestServer.start();
        UserVO user = TestServer.signIn(TestServer.USERNAME, TestServer.PASSWORD);
        user.setSessionId("expired-session");
        // Stores the user with an unknown session id in the preferences file the app reads at
        // start.
        RuntimeEnvironment.getApplication().getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE)
                .edit().putString("user", new Gson().toJson(user)).commit();
        MyPlanActivity screen = Robolectric.buildActivity(MyPlanActivity.class).setup().get();

        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please log in again.",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // Advancing the main looper's clock by one second closes the dialog and starts the login
        // screen, and the plan screen finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
