/*
 * Supplies Spinner rows that show either a bandwidth value or a plan duration, picked by the mode
 * fixed at construction. The list passed in goes to ArrayAdapter and is kept in items, which
 * getView and getDropDownView index by position. Both view methods inflate a new PhoneBinding with
 * inflateCompat, store it in binding and read it back through getBinding before filling its text
 * view.
 */
package app.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.BandWidthVO;
import com.welvemex.customer.modelVO.PlanListVO;

import java.util.ArrayList;
import java.util.List;

import app.binding.PhoneBinding;
import app.util.Preconditions;

public final class BandWidthSpinnerAdapter extends ArrayAdapter<BandWidthVO> {
    /**
     * 0 selects BandWidthVO.getBandWidth; any other value selects PlanListVO.getDuration, in both
     * view methods.
     */
    public final int mode;
    public List<BandWidthVO> items = new ArrayList<>();
    public PhoneBinding binding;

    /**
     * items is raw so the same constructor accepts plan lists; in non-zero modes every element
     * must be a PlanListVO for the casts in the view methods.
     */
    public BandWidthSpinnerAdapter(Context context, List items, int mode) {
        super(context, R.layout.item_spinner_plan, items);
        this.mode = mode;
        switch (mode) {
            case 0:
                // Overwritten by the next line, so all modes keep the caller's list itself.
                this.items = new ArrayList();
                this.items = items;
                return;
            case 1:
                this.items = items;
                return;
            default:
                this.items = items;
                return;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Every call ignores convertView and builds a new unattached row; text colour #707070 here
        // versus #000000 in getView is the only difference between the two methods.
        switch (mode) {
            case 0:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflateCompat(
                        inflater, parent, false
                );
                LinearLayout root = null;
                // getBinding returns the binding assigned just above, so the inflate-then-read
                // order must be kept.
                root = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        root, "binding.root"
                );
                ((AppCompatTextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#707070"));
                ((AppCompatTextView) getBinding().tvPhone1).setText(items.get(position).getBandWidth());
                return root;
            // Casts through Object to PlanListVO; an element of another type throws
            // ClassCastException at display time.
            default:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater planInflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflateCompat(
                        planInflater, parent, false
                );
                LinearLayout planRoot = null;
                planRoot = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        planRoot, "binding.root"
                );
                ((AppCompatTextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#707070"));
                ((AppCompatTextView) getBinding().tvPhone1).setText(((PlanListVO) (Object) items.get(position)).getDuration());
                return planRoot;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Example: mode 0 with items [a, b] and position 0 returns a row showing a's bandwidth in
        // #000000.
        switch (mode) {
            case 0:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflateCompat(
                        inflater, parent, false
                );
                LinearLayout root = null;
                root = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        root, "binding.root"
                );
                ((AppCompatTextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#000000"));
                ((AppCompatTextView) getBinding().tvPhone1).setText(items.get(position).getBandWidth());
                return root;
            // Covers mode 1 and all other non-zero modes.
            default:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater planInflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflateCompat(
                        planInflater, parent, false
                );
                LinearLayout planRoot = null;
                planRoot = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        planRoot, "binding.root"
                );
                ((AppCompatTextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#000000"));
                ((AppCompatTextView) getBinding().tvPhone1).setText(((PlanListVO) (Object) items.get(position)).getDuration());
                return planRoot;
        }
    }

    /**
     * Both branches perform the same null-checked read of binding, so the result is whatever row
     * the last view call inflated.
     */
    public final PhoneBinding getBinding() {
        switch (mode) {
            case 0:
                PhoneBinding bandWidthBinding = binding;
                Preconditions.checkNotNull(bandWidthBinding);
                return bandWidthBinding;
            default:
                PhoneBinding planBinding = binding;
                Preconditions.checkNotNull(planBinding);
                return planBinding;
        }
    }
}
