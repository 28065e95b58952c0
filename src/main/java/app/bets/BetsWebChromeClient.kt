/*
 * Logs each page console message with its source line under the MyApplication tag, and returns
 * true to mark it handled.
 */
package app.bets

import android.util.Log
import android.webkit.ConsoleMessage
import app.webview.PosterChromeClient

class BetsWebChromeClient : PosterChromeClient() {
  override fun onConsoleMessage(message: ConsoleMessage): Boolean {
    Log.d("MyApplication", message.message() + " -- From line "
        + message.lineNumber() + "}")

    return true
  }
}
