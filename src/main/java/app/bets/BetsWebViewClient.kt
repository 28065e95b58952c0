/*
 * Steers every navigation in the bets WebView and keeps the fragment's loading UI and back
 * handling in step. Each link is intercepted and reloaded here, dimming the view and showing the
 * progress bar until onPageCommitVisible restores them. onPageFinished ends a pull-to-refresh, and
 * onPageStarted registers the fragment as back handler only while history exists.
 */
package app.bets

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import config.RemoteConfigHolder

class BetsWebViewClient(private val accountId: String?, private val fragment: BetsFragment, private val webView: WebView, private  val headers: HashMap<String, String>): WebViewClient() {

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

    val requestUri = Uri.parse(request?.url?.toString())

    Log.d("BETS_FRAGMENT", "shouldOverrideUrlLoading: ${request?.url}")

    fragment.binding?.progressBar?.visibility = View.VISIBLE
    webView.alpha = .7f
    // Only links whose host matches the configured bets URL host, ignoring case, get the tracking
    // parameters and headers, so such a link ends in
    // ?blueconid_userid=<accountId>&utm_source=nesnapp&…; a null accountId is sent as the text
    // null. Links to other hosts load plainly without headers.
    if (isLandingHost(requestUri)) {
      val uri = requestUri
        .buildUpon()
        .appendQueryParameter("blueconid_userid", accountId.toString())
        .appendQueryParameter("utm_source", "nesnapp")
        .appendQueryParameter("utm_medium", "bets_tab")
        .appendQueryParameter("utm_campaign", "app_bets_traffic")
        .build()
      webView.loadUrl(uri.toString(), headers)
    } else {
      webView.loadUrl(requestUri.toString())
    }
    // Returning true tells the WebView this method handled the load, so navigation relies on the
    // loadUrl calls above.
    return true
  }

  private fun isLandingHost(uri: Uri): Boolean {
    val landingHost = Uri.parse(RemoteConfigHolder.remoteApi?.appUrls?.bets.toString()).host
    return landingHost != null && landingHost.equals(uri.host, ignoreCase = true)
  }

  override fun onPageCommitVisible(view: WebView?, url: String?) {
    super.onPageCommitVisible(view, url)
    webView.setAlpha(1.0f)
    fragment.binding?.progressBar?.visibility = View.GONE
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)

   fragment.binding?.swipeFresh?.isRefreshing = false
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    Log.d("BETS_FRAGMENT", "onPageStarted: ${webView.settings.userAgentString}")
    when(webView.canGoBack()){
      true->{
        fragment.mainNavigator?.enableBackHandler(fragment)
      }
      false->{
        fragment.mainNavigator?.disableBackHandler()
      }
    }
    super.onPageStarted(view, url, favicon)
  }

}
