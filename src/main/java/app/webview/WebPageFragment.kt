/*
 * Shows one WebView page that loads the url from the fragment arguments and sends an APP-PLATFORM
 * header. onCreate restores url, onViewCreated configures and loads the WebView, and onDestroyView
 * destroys it. Because webView is lateinit, onDestroyView relies on onViewCreated having assigned
 * it.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.n_2
import com.brideria.nesnplayer.R

/**
 * The empty default url makes the fragment constructible without arguments. The url is kept in the
 * arguments, so a page the system makes again that way loads it again.
 */
class WebPageFragment (private var url : String = ""): n_2() {

    private lateinit var webView: WebView

    init {
        arguments = Bundle().apply { putString("url", url) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("url")?.let { url = it }
        L1()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_web, container, false)
        return root
    }

    override fun onDestroyView() {
        webView.destroy()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById<WebView>(R.id.web_container)

        val headers = hashMapOf("APP-PLATFORM" to "Acme-AndroidPhone")
        try {
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            // Remote debugging of page content is on only for builds marked debuggable.
            WebView.setWebContentsDebuggingEnabled(
                    (view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            // Compatibility mode lets an https page load some http content, such as images, as the
            // platform allows.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.pluginState = WebSettings.PluginState.ON
            // Media may start without a user tap.
            webView.settings.mediaPlaybackRequiresUserGesture = false
            webView.settings.loadsImagesAutomatically = true

            // Headers passed to loadUrl cover only that request. Each navigation is therefore
            // reloaded in this same WebView with the headers again, and returning true stops the
            // default load.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    webView.loadUrl(request?.url.toString(), headers)
                    return true
                }
            }

            // The poster fallback avoids a null default video poster.
            webView.webChromeClient = PosterChromeClient()

            webView.loadUrl(url, headers)

        } catch (e: Exception) {

        }
    }

}
