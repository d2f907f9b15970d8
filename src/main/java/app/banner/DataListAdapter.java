/*
 * Keeps the row list for RecyclerView adapters and binds each row by passing its item to a
 * BaseViewHolder; subclasses only create holders.
 */
package app.banner;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.BaseViewHolder;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public abstract class DataListAdapter<T, W> extends RecyclerView.Adapter {
    public List<W> items = new ArrayList<>();

    /**
     * Keeps the caller's list itself and redraws every row; an empty list yields zero rows.
     */
    public final void setItems(List<W> newData) {
        Preconditions.checkNotNullParameter(newData, "newData");
        this.items = newData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by a subclass must be a BaseViewHolder or this cast fails.
        BaseViewHolder<W> bvh = (BaseViewHolder) holder;
        Preconditions.checkNotNullParameter(bvh, "holder");
        List<W> list = this.items;
        Preconditions.checkNotNull(list);
        bvh.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        List<W> list = this.items;
        Preconditions.checkNotNull(list);
        return list.size();
    }
}
