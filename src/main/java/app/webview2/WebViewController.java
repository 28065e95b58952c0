/*
 * Owns one ExtendedWebView inside a container layout and loads a url into it once the surrounding
 * components report readiness. The constructor registers a PluginReceiver for the player and
 * bridge broadcasts. Player ready leads to create, which adds the WebView; bridge created leads to
 * load, which on the main thread loads the url if it differs from the current page. playerReady,
 * bridgeCreated and bridgeReady are state shared with the receiver and the web client, and destroy
 * clears the bridge flags. Errors leave as an "easelive.view.error" broadcast carrying an
 * ErrorReport.
 */
package app.webview2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import tv.easelive.easelivesdk.util.Logger;

import android.webkit.ValueCallback;
import tv.easelive.easelivesdk.util.BroadcastHelper;
import app.player.ErrorReport;

/**
 * Plugin loader for WebView based plugins.
 */
public final class WebViewController implements ViewHost {

    // ----------------------------------------------------------- //
    // ----- Member variables
    // ----------------------------------------------------------- //

    public final Context       context;
    public final ViewGroup container;

    public final String tag = Logger.tag("ViewPlugin");

    public ExtendedWebView   webView;
    public final PluginReceiver receiver;
    public boolean playerReady = false;
    public boolean bridgeCreated = false;
    public boolean bridgeReady = false;
    /**
     * Target url; it is null until setUrl, and loadUrlIfReady does nothing while it is null.
     */
    public String url = null;



    /**
     * Constructs a loader whose WebView is added to the given layout.
     *
     * @param p   The context
     * @param frm The layout where the WebView will be added
     */
    public WebViewController(Context p, FrameLayout frm) {
        context = p;
        container = frm;

        receiver = new PluginReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("easelive.player.ready");
        filter.addAction("easelive.bridge.created");
        filter.addAction("easelive.bridge.ready");
        BroadcastHelper.register(p, receiver, filter);
    }

    public final void setUrl(String u) {
        Logger.d(tag, "setUrl: " + u);
        this.url = u;

        // Before create there is no view, so the url is only stored and is loaded by a later load
        // call.
        if(webView != null) {
            bridgeReady = false;
            load();
        }

    }

    public final void loadUrlIfReady() {
        if (bridgeCreated && webView != null && url != null)
        {
            // Appending an empty string turns a null original url into the text "null", so the
            // comparisons below never see null.
            String originalUrl = webView.getOriginalUrl() + "";
            String urlBase = url;

            boolean sameUrl = originalUrl.equals(urlBase);
            // Also compared with "/?" collapsed to "?"
            boolean almostSameUrl = !originalUrl.replace("/?", "?").equals(urlBase);
            // Example: a page ending "p/?a=1" and a url ending "p?a=1" give sameUrl false, but the
            // collapsed page equals the url, so almostSameUrl is false and no load happens; a
            // different path makes both flags true and loads.
            boolean isNewUrl = !sameUrl && almostSameUrl;
            if (isNewUrl) {
                // The new page must raise bridge ready again.
                bridgeReady = false;
                Logger.d(tag, "load: " + urlBase);
                webView.loadUrl(urlBase);
            }
        }
    }


    public final void evaluateScript(final String script, final ValueCallback<String> callback) {
        if (webView == null) {
            onError(new ErrorReport("plugin not ready for JS: " + script,
                    101,
                    205,
                    300));
            return;
        }
        // WebView calls belong on the UI thread, so calls from other threads are posted to the
        // main looper as a ScriptRunnable.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            webView.evaluateJavascript(script, new ValueCallbackAdapter(callback));
        } else {
            new Handler(webView.getContext().getMainLooper())
                    .post(new ScriptRunnable(this, script, callback));
        }
    }

    // ----------------------------------------------------------- //
    // ----- Lifecycle management
    // ----------------------------------------------------------- //

    @Override
    public final void create() {
        // A repeated call is ignored, so several player-ready broadcasts still create only one
        // view.
        if (webView != null)
            return;

        Logger.d(tag, "create");

        PackageInfo webview = WebView.getCurrentWebViewPackage();
        // A null package means no WebView implementation is available, which is reported as an
        // error instead of constructing a view.
        if (webview == null) {
            onError(new ErrorReport("WebView not available",
                    100,
                    205,
                    300));
            return;
        }
        String info = "WebView version: " + webview.packageName + " " + webview.versionName;
        Logger.d(tag, info);

        webView = new ExtendedWebView(context, this);

        container.addView(webView);

        Logger.d(tag, "onCreate");
        BroadcastHelper.send(context, new Intent("easelive.view.created"));
    }


    @Override
    public final void load() {
        // Nothing loads before player ready; the player-ready path calls create but not load, so
        // the url then waits for bridge created or setUrl.
        if (!playerReady) {
            return;
        }

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            loadUrlIfReady();
        } else {

                 new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loadUrlIfReady();
                    }
                });
        }
    }



    @Override
    public final void pause() {
        Logger.d(tag, "pause");


    }

    @Override
    public final void destroy() {
        Logger.d(tag, "destroy");
        // Unregistering stops the receiver from calling create or load after teardown.
        BroadcastHelper.unregister(context, receiver);
        if(webView != null) {
            // The view is detached and stripped of its clients before destroy, and the field is
            // nulled so a later create builds a fresh view.
            container.removeView(webView);
            webView.removeAllViews();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        // playerReady is left unchanged.
        bridgeCreated = false;
        bridgeReady = false;
    }

    // ----------------------------------------------------------- //
    // ----- Event bus
    // ----------------------------------------------------------- //

    public final void onError(ErrorReport error) {
        Logger.w(tag, "onError: " + error.toString());

        Intent intent = new Intent("easelive.view.error");
        intent.putExtra("error", error);
        BroadcastHelper.send(context, intent);
    }

}
