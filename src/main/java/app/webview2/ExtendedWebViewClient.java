/*
 * Routes a WebView's navigation and load events to the WebViewController of its ExtendedWebView.
 * Navigations go through openExternal, which sends non-network urls, and user taps to another host
 * in the main frame, to an ACTION_VIEW intent instead of loading them. onPageStarted and
 * onPageFinished bracket each load: the start stamps the time, clears errorReported and broadcasts
 * "easelive.view.load", and the finish broadcasts "easelive.view.ready" unless the main page
 * reported an error. The four received-error callbacks feed reportError, which uses errorReported
 * to report a main-page error once per load and turns each failure into an ErrorReport for the
 * controller.
 */
package app.webview2;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tv.easelive.easelivesdk.util.Logger;

import tv.easelive.easelivesdk.util.BroadcastHelper;
import app.player.ErrorReport;

public final class ExtendedWebViewClient extends WebViewClient {

    public final String tag = Logger.tag("ExtendedWebViewClient");
    /**
     * Wall-clock milliseconds of the latest onPageStarted; while it is still 0, the load-time log
     * in onPageFinished is skipped.
     */
    public long pageStartTime = 0;
    /**
     * Set by reportError and cleared both in onPageStarted and at the end of onPageFinished.
     */
    public boolean errorReported;      // Stops repeated error events for the main page

    /**
     * Hands non-network urls to an external app.
     *
     * @param view The WebView that is initiating the callback.
     * @param url  The url to be loaded.
     * @return True if the url was handled outside this WebView, otherwise false.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The older callback has no request details, so only non-network urls leave the WebView
        // here.
        return openExternal(view, url, false);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view,
                                                  WebResourceRequest request) {
        String  url       = request.getUrl().toString();
        boolean ofTarget  = true;
        boolean isSameUrl = true;
        try {
            // If this comparison throws, for example on a null request host, isSameUrl stays true
            // and the request is treated as same-host.
            isSameUrl = request.getUrl().getHost().equals(Uri.parse(view.getOriginalUrl()).getHost());
        } catch (Exception ignored) {

        }
        boolean hasGesture    = request.hasGesture();
        boolean isMainFrame   = request.isForMainFrame();
        // User navigation of the main frame to another host leaves the WebView
        boolean external = ofTarget && !isSameUrl && hasGesture && isMainFrame;

        // Example: a tap on a main-frame link to a different host gives external true, so even an
        // https url is opened by an outside app rather than loaded here.
        return openExternal(view, url, external);
    }

    /**
     * Opens the url in an external app, unless it is a network url and external is false.
     *
     * @param external whether a network url is opened externally too
     */
    public static boolean openExternal(WebView view, String url, boolean external) {
        // isNetworkUrl accepts http and https urls, so schemes such as tel: or mailto: always go
        // to an external app.
        boolean isWeb = URLUtil.isNetworkUrl(url);

        if (!isWeb || external) {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                if (view instanceof ExtendedWebView) {
                    ExtendedWebView wrapper = (ExtendedWebView) view;
                    if (wrapper.getViewPlugin() != null) {
                        wrapper.getViewPlugin().onError(new ErrorReport(
                                "Could not open deeplink. " + "Please verify you have the deeplink target app installed. "
                                        + "Details: " + ex.getMessage(), 101, 206, 301));
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // A new load resets the start time and the main-page error flag before anything is
        // broadcast.
        pageStartTime = System.currentTimeMillis();
        errorReported = false;

        if (view instanceof ExtendedWebView) {
            ExtendedWebView wrapper = (ExtendedWebView) view;
            if (wrapper.getViewPlugin() != null) {
                WebViewController viewPlugin = wrapper.getViewPlugin();
                Logger.d(viewPlugin.tag, "onLoad");
                // The new page must signal its bridge again, so the flag stays false until
                // PluginReceiver sees "easelive.bridge.ready".
                viewPlugin.bridgeReady = false;
                Intent intent = new Intent("easelive.view.load");
                BroadcastHelper.send(viewPlugin.context, intent);
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Logger.d(tag, "setupEaseLive" + " onPageFinished: " + url);

        // Ready is broadcast only for http or https pages that had no main-page error; failed
        // loads and non-network pages are skipped.
        if (!errorReported && URLUtil.isNetworkUrl(url)) {
            if (pageStartTime > 0) {
                Logger.d(tag, "Web Load time: " + (System.currentTimeMillis() - pageStartTime));
            }

            if (view instanceof ExtendedWebView) {
                ExtendedWebView wrapper = (ExtendedWebView) view;
                if (wrapper.getViewPlugin() != null) {
                    WebViewController viewPlugin = wrapper.getViewPlugin();
                    Logger.d(viewPlugin.tag, "onReady");
                    Intent intent = new Intent("easelive.view.ready");
                    BroadcastHelper.send(viewPlugin.context, intent);
                }
            }
        }

        // Cleared after every finish, so errors of the next load are reported again.
        errorReported = false;
    }

    @Override
    public final void onReceivedError(WebView view,
                                      int errorCode,
                                      String description,
                                      String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        reportError(view, errorCode, description, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public final void onReceivedError(WebView view,
                                      WebResourceRequest request,
                                      WebResourceError error) {
        super.onReceivedError(view, request, error);

        if (error != null && request != null && request.getUrl() != null) {
            reportError(view, error.getErrorCode(), error.getDescription().toString(),
                    request.getUrl().toString());
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        if (errorResponse == null || request == null) {
            return;
        }

        // The HTTP status, such as 404, is passed as the error code and the reason phrase as the
        // description.
        reportError(view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default implementation cancels the load; the error is then reported with code 0 and
        // the SSL error's text.
        super.onReceivedSslError(view, handler, error);

        if (error != null) {
            reportError(view, 0, error.toString(), error.getUrl());
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (view instanceof ExtendedWebView) {
            ExtendedWebView wrapper = (ExtendedWebView) view;
            if (wrapper.getViewPlugin() != null) {
                String message;
                // Returning true marks the lost renderer as handled, so the app is not terminated;
                // without a controller, super's default applies.
                if (detail.didCrash()) {
                    message = "Render process crashed.";
                } else {
                    message = "Render process was killed by system.";
                }
                wrapper.getViewPlugin().onError(
                        new ErrorReport(message, 100, 206, 301));
                return true;
            }
        }
        return super.onRenderProcessGone(view, detail);
    }

    public final void reportError(final WebView view,
                                  final int errorCode,
                                  final String description,
                                  final String failingUrl) {
        // Cache misses are not reported
        if ("net::ERR_CACHE_MISS".equals(description)) {
            return;
        }
        // Errors for the current main page are reported once per load
        int severity;
        int errorCategory;

        // Example: a failure of the page's own url gives severity 100 and category 300 once per
        // load, while a failing image on that page gives 101 and 301 every time.
        if (failingUrl != null && failingUrl.equals(view.getUrl())) {
            if (errorReported)
                return;
            errorReported = true;
            severity = 100;
            errorCategory = 300;
        } else {
            severity = 101;
            errorCategory = 301;
        }

        if (view instanceof ExtendedWebView) {
            ExtendedWebView wrapper = (ExtendedWebView) view;
            if (wrapper.getViewPlugin() != null) {
                wrapper.getViewPlugin().onError(new ErrorReport(
                        "failed to load page. ErrorCode: " + errorCode + ". Description: " + description + ". URL: " + failingUrl,
                        severity,
                        206,
                        errorCategory));
            }
        }
    }

}
