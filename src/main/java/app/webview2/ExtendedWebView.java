/*
 * WebView subclass tied to a WebViewController, which it exposes so the client callbacks can reach
 * the controller. The constructor stores the context and controller, then setupView installs an
 * ExtendedWebViewClient and a plain WebChromeClient, a transparent background, and settings for
 * JavaScript, DOM storage and autoplay. When the view gains focus, it broadcasts an "app.focus"
 * intent through BroadcastHelper with the construction context, naming the direction focus moved
 * in.
 */
package app.webview2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import tv.easelive.easelivesdk.util.Logger;

import tv.easelive.easelivesdk.util.BroadcastHelper;

/**
 * WebView that reports its page events and focus changes to its WebViewController.
 */
public final class ExtendedWebView extends WebView {
    private final String              tag     = Logger.tag("ExtendedWebView");
    public final Context             context;
    public final WebViewController plugin;

    public ExtendedWebView(Context ctx, WebViewController p) {
        super(ctx);
        context = ctx;
        plugin = p;
        setupView();
    }

    public WebViewController getViewPlugin() {
        return plugin;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Force to full size on attach
        ViewGroup.LayoutParams p = getLayoutParams();
        // Changes the existing parameters object in place after super has attached the view, so
        // the view fills its parent in both dimensions.
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void setupView() {
        Logger.d(tag, "setupEaseLive");
        setWebViewClient(new ExtendedWebViewClient());
        setWebChromeClient(new WebChromeClient());

        // Fully transparent ARGB colour, so whatever lies behind the view shows through
        // transparent parts of the page.
        setBackgroundColor(0x00000000);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // Lets page media start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Returns false if the platform check throws.
     */
    @Override
    public final boolean onCheckIsTextEditor() {
        try {
            return super.onCheckIsTextEditor();
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public final void onFocusChanged(boolean hasFocus, int direction, Rect previousFocusedRect) {
        super.onFocusChanged(hasFocus, direction, previousFocusedRect);
        if (hasFocus) {
            Intent intent = new Intent("app.focus");
            String orientation = null;
            // Directions other than the four arrows, such as FOCUS_FORWARD, leave orientation
            // null, so the "direction" extra is sent as null.
            switch (direction) {
                case View.FOCUS_UP:
                    orientation = "up";
                    break;
                case View.FOCUS_DOWN:
                    orientation = "down";
                    break;
                case View.FOCUS_LEFT:
                    orientation = "left";
                    break;
                case View.FOCUS_RIGHT:
                    orientation = "right";
                    break;
            }
            intent.putExtra("direction", orientation);
            BroadcastHelper.send(context, intent);
        }
    }

}
