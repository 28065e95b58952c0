/*
 * Runnable that WebViewController.evaluateScript posts to the main looper so a script runs on the
 * UI thread. run reads the controller's webView only when it executes, so a view destroyed in the
 * meantime makes it a no-op. It relays the string result to the caller's callback when one was
 * given.
 */
package app.webview2;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import android.webkit.ValueCallback;

/**
 * Runnable for evaluating script if JS was not called from UI thread
 */
public final class ScriptRunnable implements Runnable {
    public final WebViewController plugin;
    public final String              script;
    public final ValueCallback callback;

    public ScriptRunnable(WebViewController p, String s, ValueCallback<String> c) {
        plugin = p;
        script = s;
        callback = c;
    }

    @Override
    public final void run() {
        WebView webView = plugin.webView;
        if (webView == null)
            return;

        ValueCallback cb = new ValueCallback() {
            @Override
            public final void onReceiveValue(Object o) {
                String json = (String) o;
                if (callback != null) {
                    callback.onReceiveValue(json);
                }
            }
        };
        webView.evaluateJavascript(script, cb);
    }
}
