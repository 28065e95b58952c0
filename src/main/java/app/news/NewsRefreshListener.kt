/*
 * Pull-to-refresh handler that reloads the news feed from its first page.
 */
package app.news

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class NewsRefreshListener(val fragment: NewsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Read on each pull, so a presenter cleared in onDestroyView makes the pull a no-op.
        val presenter = fragment.presenter
        presenter?.refresh(true)
    }

}
