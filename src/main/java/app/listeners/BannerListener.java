package app.listeners;

import com.welvemex.customer.modelVO.BannerVO;

/**
 * Told which banner of the home pager was tapped; home implements it.
 */
public interface BannerListener {
    void onBannerSelected(BannerVO banner);
}
