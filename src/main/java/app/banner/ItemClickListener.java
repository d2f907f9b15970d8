package app.banner;

import android.view.View;

import app.util.Preconditions;

/**
 * Click handler for one banner. The position is captured when the handler is created, so it must
 * still be valid in banners at click time.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BannerPagerAdapter this$0;
    public final int $position;

    @Override
    public final void onClick(View view) {
        BannerPagerAdapter this0 = this.this$0;
        int pos = this.$position;
        Preconditions.checkNotNullParameter(
                this0, "this$0"
        );
        // Looks up the banner by the captured position. If the list has changed since, this gives
        // a different item or throws when out of range.
        this0.listener.onBannerSelected(this0.banners.get(pos));
    }

    public ItemClickListener(BannerPagerAdapter adapter, int position) {
        this.this$0 = adapter;
        this.$position = position;
    }
}
