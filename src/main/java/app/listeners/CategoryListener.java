package app.listeners;

import com.welvemex.customer.modelVO.CategoryVO;

/**
 * Row click listener; the screen that lists these rows implements it.
 */
public interface CategoryListener {
    void onCategoryClicked(CategoryVO categoryVO);
}
