/*
 * Base RecyclerView holder that registers itself as the click listener of its own item view and
 * leaves binding and click handling to subclasses.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<W> extends RecyclerView.ViewHolder implements View.OnClickListener {
    public W item;

    public abstract void bind(W data);

    public BaseViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
    }
}
