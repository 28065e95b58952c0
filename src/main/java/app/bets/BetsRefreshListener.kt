/*
 * Pull-to-refresh reloads the bets WebView; BetsWebViewClient.onPageFinished later stops the
 * spinner.
 */
package app.bets

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BetsRefreshListener(private val fragment: BetsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding!!.webView.reload()
    }
}
