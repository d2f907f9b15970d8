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

/**
 * Spinner adapter. Mode 0 shows ActivePlanVO package names. Mode 1 and every other mode treat the
 * elements as CategoryComplainVO and show category names.
 */
public final class ActivePlanSpinnerAdapter extends ArrayAdapter<ActivePlanVO> {
    public final int mode;
    public List<ActivePlanVO> items = new ArrayList<>();
    public PhoneBinding binding;


    /**
     * typeList is a raw List. The same list object goes to ArrayAdapter and to items, so both see
     * the same elements. super() receives it before the null check runs.
     */
    public ActivePlanSpinnerAdapter(Context context, List typeList,
                                    int mode) {
        super(context, R.layout.item_spinner_plan, typeList);
        this.mode = mode;
        switch (mode) {
            case 0:
                Preconditions.checkNotNullParameter(typeList, "typeList");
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
        // The dropdown rows use grey text (#707070). getView uses black (#000000) for the closed
        // spinner.
        switch (mode) {
            case 0:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater0 = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        inflater0, parent, false
                );
                LinearLayout root0 = null;
                // The root is the LinearLayout that PhoneBinding inflated. It is returned as the
                // row view.
                root0 = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        root0, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#707070"));
                ((TextView) getBinding().tvPhone1).setText(items.get(position).getPackagename());
                return (View) root0;
            // In this mode the list must hold CategoryComplainVO elements even though items is
            // declared for ActivePlanVO. Any other element type fails the cast.
            case 1:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        inflater, parent, false
                );
                LinearLayout root = null;
                root = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        root, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#707070"));
                ((TextView) getBinding().tvPhone1).setText(((CategoryComplainVO) (Object) items.get(position)).getCategoryName());
                return (View) root;
            default:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater1 = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        inflater1, parent, false
                );
                LinearLayout root1 = null;
                root1 = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        root1, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#707070"));
                ((TextView) getBinding().tvPhone1).setText(((CategoryComplainVO) (Object) items.get(position)).getCategoryName());
                return (View) root1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater0 = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        inflater0, parent, false
                );
                LinearLayout root0 = null;
                root0 = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        root0, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#000000"));
                ((TextView) getBinding().tvPhone1).setText(items.get(position).getPackagename());
                return (View) root0;
            case 1:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater1 = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        inflater1, parent, false
                );
                LinearLayout root1 = null;
                root1 = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        root1, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#000000"));
                ((TextView) getBinding().tvPhone1).setText(((CategoryComplainVO) (Object) items.get(position)).getCategoryName());
                return (View) root1;
            default:
                Preconditions.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = PhoneBinding.inflate(
                        inflater, parent, false
                );
                LinearLayout root = null;
                root = getBinding().getRoot();
                Preconditions.checkNotNullExpressionValue(
                        root, "binding.root"
                );
                ((TextView) getBinding().tvPhone1).setTextColor(Color.parseColor("#000000"));
                ((TextView) getBinding().tvPhone1).setText(((CategoryComplainVO) (Object) items.get(position)).getCategoryName());
                return (View) root;
        }
    }

    /**
     * All branches are the same. This fails if it is called before getView or getDropDownView has
     * inflated a binding.
     */
    public final PhoneBinding getBinding() {
        switch (mode) {
            case 0:
                PhoneBinding paramLayoutInflater0 = binding;
                Preconditions.checkNotNull((Object) paramLayoutInflater0);
                return paramLayoutInflater0;
            case 1:
                PhoneBinding paramLayoutInflater1 = binding;
                Preconditions.checkNotNull((Object) paramLayoutInflater1);
                return paramLayoutInflater1;
            default:
                PhoneBinding paramLayoutInflater2 = binding;
                Preconditions.checkNotNull((Object) paramLayoutInflater2);
                return paramLayoutInflater2;
        }
    }
}
