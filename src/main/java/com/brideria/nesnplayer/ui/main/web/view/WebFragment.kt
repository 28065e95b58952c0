package com.brideria.nesnplayer.ui.main.web.view

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment

class WebFragment(title: String?, url: String) : DialogFragment() {
    private lateinit var webView: WebView
    private var webUrl: String = url

    constructor() : this("", "")

    /**
     * Called to do initial creation of a fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The address is kept in the arguments, so a page recreated after a rotation loads it again.
        arguments?.getString("url")?.let { webUrl = it }
        setStyle(
            STYLE_NORMAL,
            com.brideria.nesnplayer.R.style.DialogTheme_Normal
        )
    }

    /**
     * Inflate the layout for this fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(com.brideria.nesnplayer.R.layout.fragment_web, container, false)
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned,
     * but before any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(com.brideria.nesnplayer.R.id.web_container)

        try {
            webView.settings.userAgentString = "NESN-AndroidPhone"
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            WebView.setWebContentsDebuggingEnabled(0 != (view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.pluginState = WebSettings.PluginState.ON
            webView.settings.mediaPlaybackRequiresUserGesture = false
            webView.settings.loadsImagesAutomatically = true

            // Supply a blank default video poster when the WebView has none
            webView.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    return if (super.getDefaultVideoPoster() == null){
                        Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
                    }else{
                        super.getDefaultVideoPoster()
                    }
                }
            }
            webView.loadUrl(webUrl)
        } catch (error: Exception) {
            return
        }
    }

    override fun onDestroyView() {
        webView.destroy()
        super.onDestroyView()
    }

    companion object {

        fun newInstance(title: String?, url: String) =
            WebFragment(title, url).apply {
                arguments = Bundle().apply { putString("url", url) }
            }
    }
}
