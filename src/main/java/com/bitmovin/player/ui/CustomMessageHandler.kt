/*
 * Builds a JavaScript call from a message and optional data and runs it in the most recently set
 * web view. The web view stays null, and sends return false, until setWebView is called.
 */
package com.bitmovin.player.ui

import android.os.Handler
import android.os.Looper
import android.webkit.WebView

/**
 * Lets the application and the web UI exchange custom messages: the web UI calls the methods of
 * the given JavaScript interface object, and [sendMessage] calls into the web UI.
 */
class CustomMessageHandler(val javascriptInterface: Any?) {
    private var webView: WebView? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The web view of the UI that messages go to.
     */
    fun setWebView(webView: WebView) {
        this.webView = webView
    }

    /**
     * Sends a message with optional data to the web UI; without a web view nothing is sent.
     */
    fun sendMessage(message: String, data: String?): Boolean {
        val webView = webView ?: return false
        val js = "window.bitmovin.customMessageHandler.receiveMessage(" +
            "${jsString(message)}, ${data?.let(::jsString) ?: "null"});"
        // Posted to the main thread because WebView methods must run there; the local copy keeps
        // the view that this send saw.
        mainHandler.post { webView.evaluateJavascript(js, null) }
        return true
    }

    /**
     * Backslashes are doubled first so that the backslashes added for quotes and newlines are not
     * doubled again; the message say "hi" becomes "say \"hi\"".
     */
    private fun jsString(value: String): String =
        "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
