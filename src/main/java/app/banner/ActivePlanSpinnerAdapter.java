/*
 * Feeds an Android Spinner with rows whose single text view shows either a plan's package name or
 * a complaint category name, chosen by the mode given at construction. The constructor hands the
 * list to ArrayAdapter and also keeps it in items, which both view methods index by position.
 * getView builds the closed spinner face and getDropDownView builds each drop-down row. Both
 * inflate a fresh PhoneBinding into the shared binding field and then read it back through
 * getBinding, so after any view call that field holds the row just built.
 */
package app.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.CategoryComplainVO;

import java.util.ArrayList;
import java.util.List;

import app.binding.PhoneBinding;
import app.util.Preconditions;

public final class ActivePlanSpinnerAdapter extends ArrayAdapter<ActivePlanVO> {
    /**
     * Fixed per instance: 0 selects the ActivePlanVO package name, and every other value selects
     * the CategoryComplainVO category name, in both view methods.
     */
    public final int mode;
    /**
     * Holds the same list reference given to super, not a copy, so positions the Spinner passes in
     * index it directly and must stay within its size.
     */
    public List<ActivePlanVO> items = new ArrayList<>();
    public PhoneBinding binding;


    /**
     * typeList is a raw List so one constructor serves both element types; in modes other than 0
     * its elements must be CategoryComplainVO objects, because the view methods cast them so at
     * display time.
     */
    public ActivePlanSpinnerAdapter(Context context, List typeList,
                                    int mode) {
        super(context, R.layout.item_spinner_plan, typeList);
        this.mode = mode;
        switch (mode) {
            case 0:
                Preconditions.checkNotNullParameter(typeList, "typeList");
                // The new ArrayList is replaced on the next line, so items ends up as typeList in
                // every mode.
                this.items = new ArrayList();
                this.items = typeList;
                return;
            case 1:
                Preconditions.checkNotNullParameter(typeList, "typeList");
                this.items = typeList;
                return;
            default:
                Preconditions.checkNotNullParameter(typeList, "typeList");
                this.items = new ArrayList();
                this.items = typeList;
                return;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Each call ignores convertView and inflates a new row, so no row view is recycled; the
        // root is returned unattached (attachToRoot false) so the Spinner can place it itself.
        switch (mode) {
            case 0:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater planInflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        planInflater, parent, false
                );
                LinearLayout planRoot = null;
                // getBinding reads the field assigned just above, so the inflate-then-read order
                // must be kept or its null check fails.
                planRoot = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        planRoot, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#707070"));
                ((TextView) getBinding().tvPhone1).setText(items.get(position).getPackagename());
                // The returned row carries the item's package name in colour #707070, while
                // getView uses #000000 for the closed spinner face.
                return planRoot;
            case 1:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater categoryInflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        categoryInflater, parent, false
                );
                LinearLayout categoryRoot = null;
                categoryRoot = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        categoryRoot, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#707070"));
                ((TextView) getBinding().tvPhone1).setText(((CategoryComplainVO) (Object) items.get(position)).getCategoryName());
                // The element is cast through Object because the list is typed ActivePlanVO; it
                // throws ClassCastException if the element at position is not a
                // CategoryComplainVO.
                return categoryRoot;
            // Identical to case 1, so any mode other than 0 shows category names.
            default:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater otherInflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        otherInflater, parent, false
                );
                LinearLayout otherRoot = null;
                otherRoot = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        otherRoot, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#707070"));
                ((TextView) getBinding().tvPhone1).setText(((CategoryComplainVO) (Object) items.get(position)).getCategoryName());
                return otherRoot;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same steps as getDropDownView, differing only in text colour; it also builds a new row
        // per call and leaves binding pointing at it.
        switch (mode) {
            case 0:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater planInflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        planInflater, parent, false
                );
                LinearLayout planRoot = null;
                planRoot = getBinding().getRoot();
                // Example: mode 0 with items holding two plans and position 1 shows the second
                // plan's package name.
                Preconditions.checkNotNullExpressionValue(
                        planRoot, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#000000"));
                ((TextView) getBinding().tvPhone1).setText(items.get(position).getPackagename());
                return planRoot;
            case 1:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater categoryInflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        categoryInflater, parent, false
                );
                LinearLayout categoryRoot = null;
                categoryRoot = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        categoryRoot, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#000000"));
                ((TextView) getBinding().tvPhone1).setText(((CategoryComplainVO) (Object) items.get(position)).getCategoryName());
                return categoryRoot;
            default:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater otherInflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        otherInflater, parent, false
                );
                LinearLayout otherRoot = null;
                otherRoot = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        otherRoot, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#000000"));
                ((TextView) getBinding().tvPhone1).setText(((CategoryComplainVO) (Object) items.get(position)).getCategoryName());
                return otherRoot;
        }
    }

    /**
     * Returns the row binding from the latest getView or getDropDownView call; all three branches
     * do the same null-checked read, so mode does not change the result.
     */
    public final PhoneBinding getBinding() {
        switch (mode) {
            case 0:
                PhoneBinding planBinding = binding;
                Preconditions.checkNotNull(planBinding);
                return planBinding;
            case 1:
                PhoneBinding categoryBinding = binding;
                Preconditions.checkNotNull(categoryBinding);
                return categoryBinding;
            default:
                PhoneBinding otherBinding = binding;
                Preconditions.checkNotNull(otherBinding);
                return otherBinding;
        }
    }
}
