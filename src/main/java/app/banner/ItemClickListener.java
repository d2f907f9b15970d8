/*
 * Click handler for one banner that forwards the banner at its stored position to the adapter's
 * listener.
 */
package app.banner;

import android.view.View;

import app.util.Preconditions;

public final class ItemClickListener implements View.OnClickListener {
    public final BannerPagerAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        BannerPagerAdapter adapter = this.adapter;
        int pos = this.position;
        Preconditions.checkNotNullParameter(
                adapter, "this$0"
        );
        // The banner is looked up at click time, so a replaced banners list yields its current
        // entry at pos.
        adapter.listener.onBannerSelected(adapter.banners.get(pos));
    }

    public ItemClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
