/*
 * Shows the bets web page from remote config in a WebView, gated by the profile's bets_enabled
 * value and an opt-in switch. onCreateView inflates the binding and adds a back callback.
 * onViewCreated loads the page and wires the listeners and web clients. onResume chooses between
 * the blocked message and the live page. The helper classes read the binding, analytics,
 * brazeProvider and mainNavigator fields, so these must be set while they run.
 */
package app.bets

import analytics2.BrazeTracker
import analytics2.FirebaseTracker
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import app.binding.FragmentBetsBinding
import app.ui.BaseFragment
import com.google.android.gms.internal.ads.ProfileClientFactory
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainNavigator
import com.brideria.nesnplayer.ui.main.MainPresenter
import app.analytics.AccountSession
import app.analytics.AnalyticsScreen
import config.RemoteConfigHolder

class BetsFragment : BaseFragment(),
  MainNavigator.BackHandler {

  companion object BetsFragmentCompanion
  
  /**
   * Must be assigned before the switch is toggled, because BetsOptInListener uses it without a
   * check.
   */
  lateinit var brazeProvider: BrazeTracker
  var analytics: FirebaseTracker? = null
  var binding: FragmentBetsBinding? = null
  /**
   * When null, the back-handler registration done here and in BetsWebViewClient is skipped.
   */
  var mainNavigator: MainPresenter? = null
  
  override fun handleBack() {
    // Steps back one page in the WebView history with a slide-in animation; with no history it
    // does nothing.
    if(binding!!.webView.canGoBack()) {
      val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.enter_from_right)
      binding!!.webView.goBack()
      binding!!.webView.startAnimation(animation)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    // Tied to viewLifecycleOwner so it is removed with the view; WebView history is used up before
    // the press goes elsewhere.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (binding?.webView?.canGoBack() == true) {
          handleBack()
        } else {
          // Disabling this callback before re-dispatching lets the press reach the next handler
          // instead of looping back here; re-enabling keeps it active for later presses.
          isEnabled = false
          requireActivity().onBackPressedDispatcher.onBackPressed()
          isEnabled = true
        }

      }

    })
    return FragmentBetsBinding.inflate(inflater, container, false).also {
      binding = it
    }.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onPause() {
    super.onPause()
    binding!!.webView.onPause()
  }

  override fun onResume() {
    super.onResume()
    analytics = FirebaseTracker(requireContext())
    val elriFenHelper = AccountSession(requireActivity())
    elriFenHelper.trackScreenView(AnalyticsScreen.BETS)
    // The bets page is shown only when the user's profile has bets enabled
    if (!java.lang.Boolean.parseBoolean(ProfileClientFactory.INSTANCE.getInstance(elriFenHelper.activity).getProfileValue("bets_enabled"))) {
      // parseBoolean is true only for the text true in any case, so a missing value lands here; if
      // the switch was checked, unchecking it also fires BetsOptInListener.
      binding!!.apply {
        enableBetsMessage.visibility = View.VISIBLE
        switch1.isChecked = false
        analytics?.logScreenView("bets_blockload")
      }
    } else {
      analytics?.logScreenView("bets_screenload")
      binding!!.enableBetsMessage.visibility = View.GONE
      binding!!.webView.onResume()
      if (binding!!.webView.canGoBack()) {
        mainNavigator?.enableBackHandler(this)
      } else {
        mainNavigator?.disableBackHandler()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val elriFenHelper = AccountSession(requireActivity())
    val accountId = elriFenHelper.getProfileId()
    var betsUrl = RemoteConfigHolder.remoteApi?.appUrls?.bets.toString()
    val headers: HashMap<String, String> = hashMapOf("APP-PLATFORM" to "NESN-AndroidPhone")
    // The switch is hidden only when isEnabled is explicitly false; true or a missing config keeps
    // it visible.
    val shouldHideToggle = RemoteConfigHolder.remoteApi?.customListLimitation?.isEnabled
    if (shouldHideToggle != null) {
      if (!shouldHideToggle) {
        binding!!.switch1.visibility = View.GONE
      }
    }
    binding!!.webView.loadUrl(betsUrl, headers)

    binding!!.switch1.setOnCheckedChangeListener(BetsOptInListener(this, elriFenHelper))
    binding!!.swipeFresh.setOnRefreshListener(BetsRefreshListener(this))

    binding!!.webView.let { webView ->
      webView.settings.apply {
        javaScriptEnabled = true
        loadsImagesAutomatically = true
        domStorageEnabled = true
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        blockNetworkImage = false
        loadWithOverviewMode = true
        cacheMode = WebSettings.LOAD_DEFAULT
        useWideViewPort = true
      }
      // Web contents debugging is turned on only for debuggable builds, and this static setting
      // applies to every WebView in the process.
      WebView.setWebContentsDebuggingEnabled(0 != (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
      webView.webViewClient = BetsWebViewClient(accountId, this@BetsFragment, webView, headers)
      webView.webChromeClient = BetsWebChromeClient()
    }
  }

}
