/*
 * Loads the next page when the list can no longer scroll down, guarded by the fragment's isLoading
 * flag.
 */
package app.category

import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.ui.category.CategoryListFragment
import java.util.Locale

/**
 * Requests the next page of category videos once the list is scrolled to the bottom.
 */
class CategoryScrollListener(val fragment: CategoryListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!fragment.isLoading && !recyclerView.canScrollVertically(1)) {
            // Set before the request so that later scroll events do not issue a second one.
            fragment.isLoading = true
            val isOrderTypeDefined = fragment.categoryViewModel.orderTypes.size == 1 && fragment.categoryViewModel.orderTypes.first() == OrderType.NOT_APPLICABLE
            if (isOrderTypeDefined.not()) {
                // pageNumber advances by pageSize, so it acts as an offset; for example, with a
                // pageSize of 20 it goes from 20 to 40.
                fragment.pageNumber += fragment.pageSize
                fragment.presenter.loadCategoryVideos(fragment.categoryViewModel.name.lowercase(Locale.US), fragment.pageSize, fragment.pageNumber, fragment.orderType, fragment.categoryViewModel.type)
            }
        }
    }
}
