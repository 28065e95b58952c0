/*
 * Watches the search results list. Any scroll state change hides the keyboard and clears focus
 * from the search bar. Reaching the bottom asks the presenter for the next page. The activity's
 * page, pageSize and resetPending fields hold the paging state.
 */
package app.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.ui.search.SearchableActivity

class SearchScrollListener(val activity: SearchableActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // This runs on every state change, including when scrolling stops.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        activity.binding.topBar.topSearchBar.clearFocus()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // load the next page once the list can no longer scroll down
        if (!activity.resetPending && !recyclerView.canScrollVertically(1)) {

            activity.resetPending = true
            // The page value grows by one page size per load. For example, with a page size of 20
            // it goes from 0 to 20, then to 40.
            activity.page += activity.pageSize
            activity.presenter.loadSearchResults(activity.pageSize, activity.page, activity.binding.topBar.topSearchBar.query.toString())
        }
    }
}
