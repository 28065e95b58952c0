/*
 * Talks to the built-in browser of the companion app through messages sent by
 * CompanionAppCommunicator. load sends a login request, what 2 or passive what 3, with a Messenger
 * for replies. AuthMsgHandler on the main looper routes each result to the callback stored by the
 * latest load. A success first sends cookie requests (what 4) for every service provider URL, and
 * the cookie replies are later written into the WebView CookieManager.
 */
package com.adobe.adobepass.accessenabler.api.utils.amazon;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.webkit.CookieManager;

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.utils.AuthNCallback;
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to handle communication with builtin browser of companion app
 */

public class AuthBrowserAFTV {

    //singleton variables
    private static AuthBrowserAFTV instance = null;

    // instance variables
    private Messenger authMessenger;
    private CompanionAppCommunicator link;

    /**
     * Bound to the main looper, so every callback and every cookie update runs on the main thread.
     */
    private AuthMsgHandler messageHandler;
    /**
     * Holds only the callback from the latest load; a second load before a reply replaces the
     * first callback.
     */
    private AuthNCallback callback;

    /**
     * Handler for processing results out of authentication from builtin browser
     */
    public class AuthMsgHandler extends Handler {

        public AuthMsgHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                // What 1 is accepted and ignored.
                case 1:
                    break;
                // No break here: the passive case 3 falls through into case 2, so both share the
                // result handling below.
                case 3:
                    Log.d("AuthBrowserAFTV", "Passive authentication");
                case 2:
                    Log.d("AuthBrowserAFTV", "Starting authentication");

                    String result = bundle.getString("result");

                    Log.d("AuthBrowserAFTV", "Authentication result :" + result);

                    //process the result
                    if (result != null) {
                        switch (result) {
                            case "success":
                                // getCookies only sends requests, so cookies arrive later as what
                                // 4 messages, after onSuccess has run.
                                getCookies();
                                callback.onSuccess();
                                break;
                            case "failure":
                                callback.onConnectionFailed();
                                break;

                            case "onCancelled":
                                callback.onCancelled(true);
                                break;
                            // Any unrecognised result string is treated as a connection failure.
                            default:
                                callback.onConnectionFailed();
                        }
                    }
                    break;

                case 4:
                    String cookie = bundle.getString("cookie");
                    // Cookie replies are stored for every service provider URL; a null cookie is
                    // ignored.
                    updateCookies(cookie);
                    break;
                default:
                    super.handleMessage(msg);
            }

        }
    }

    /* singleton class */
    private AuthBrowserAFTV() {
        // The handler is created first because the Messenger wraps it and carries replies back to
        // it.
        messageHandler = new AuthMsgHandler();
        authMessenger = new Messenger(messageHandler);
        link = CompanionAppCommunicator.getInstance();
    }

    public static synchronized AuthBrowserAFTV getInstance() {
        if (instance == null) {
            instance = new AuthBrowserAFTV();
        }

        return instance;
    }

    /*
Interface to load the url
 */
    public void load(Uri authorizeURI, Uri redirectURI, boolean isTempPass, AuthNCallback loginCallback) {

        Bundle message = new Bundle();
        message.putString("authUri", authorizeURI.toString());
        message.putString("userAgentExtraParameters", IndividualizationService.USER_AGENT);

        if (isTempPass) {
            // For temp pass, the completion URI is taken from the redirect_url query parameter of
            // the authorize URL, and is null if that parameter is absent.
            message.putString("authCompleteUri", authorizeURI.getQueryParameter("redirect_url"));
        } else {
            message.putString("authCompleteUri", "adobepass://android.app");
        }
        // The callback is stored before sending, so the handler can find it when the reply comes.
        callback = loginCallback;
        if (isTempPass) {
            link.sendMessage(3, message, authMessenger);
        } else {
            link.sendMessage(2, message, authMessenger);
        }
    }

    /*
    update the local cookies
     */
    private void updateCookies(String rawCookie) {

        if (rawCookie == null) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        // Session cookies are removed before the new ones are set.
        manager.removeSessionCookie();

        for (String url : AccessEnablerContext.getSpUrls()) {

            // The raw header is split on semicolons and trimmed, so "a=1; b=2" sets "a=1" and
            // "b=2" for each service provider URL.
            String[] parts = rawCookie.split(";");
            for (String part : parts) {
                manager.setCookie(url, part.trim());
            }

        }

    }

    /*
    request the cookies of each configured URL from the companion app; the returned map stays empty
     */
    public Map<String, String> getCookies() {
        Map<String, String> cookies = new HashMap<String, String>();

        for (String url : AccessEnablerContext.getSpUrls()) {

            Bundle params = new Bundle();
            if (!(url.startsWith("https://") || url.startsWith("http://"))) {
                url = "https://".concat(url);
            }
            params.putString("url", url);
            // Each URL gets its own what 4 request, answered through authMessenger.
            link.sendMessage(4, params, authMessenger);

        }
        return cookies;
    }

}
