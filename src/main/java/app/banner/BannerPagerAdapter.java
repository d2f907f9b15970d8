/*
 * Supplies the pages of a banner pager through a RecyclerView adapter. onCreateViewHolder inflates
 * item_banner, unattached, into a bare holder. onBindViewHolder loads the banner's image URL into
 * iv_banner with Glide and attaches an ItemClickListener built from this adapter and the row
 * position, and getItemCount reports the list size.
 */
package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.BannerVO;

import java.util.List;

import app.listeners.BannerListener;

/**
 * The home banner pager's pages: each shows its banner's image, and a tap goes to the listener
 * (ItemClickListener).
 */
public final class BannerPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<BannerVO> banners;
    public final BannerListener listener;

    public BannerPagerAdapter(List<BannerVO> banners, BannerListener listener) {
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the inflated view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.iv_banner);
        Glide.with(image).load(banners.get(position).getImageUrl()).into(image);
        // The position is fixed when the row is bound, and every bind creates a new listener
        // object.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
