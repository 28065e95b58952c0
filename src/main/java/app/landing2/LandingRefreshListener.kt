/*
 * Passes each swipe-to-refresh gesture from a SwipeRefreshLayout to the given shelf fragment's
 * refreshData.
 */
package app.landing2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class LandingRefreshListener(private val fragment: BaseShelfFragment<*, *>) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshData()
    }
}
