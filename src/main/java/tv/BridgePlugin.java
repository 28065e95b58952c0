/*
 * Connects native broadcasts to a web app running in a WebView, in both directions. A local
 * broadcast receiver turns easelive.view.*, easelive.player.* and easelive.app.* intents into JSON
 * messages, which sendToWebView injects as WebViewBridge.onMessage calls. JsBridge, injected under
 * the name WebViewBridgeAndroid, carries messages the other way. The expected order is create
 * (inject the interface), then load (evaluate the bundled bridge script and start a 30 second
 * readiness timeout), then markReady when the web app answers; until then payloads are only
 * buffered. Failures at every step are broadcast as easelive.bridge.error instead of being thrown,
 * and destroy undoes the registration and the injection.
 */
package tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import tv.easelive.easelivesdk.util.Logger;
import com.brideria.nesnplayer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bridge.BridgeEvent;

import app.player.ErrorReport;
import app.player.PlaybackState;
import app.player.Tracks;

import app.webview2.ViewHost;
import app.webview2.WebViewController;

import tv.easelive.easelivesdk.util.BroadcastHelper;

public final class BridgePlugin implements Bridge {
    /**
     * Created by create and cleared by destroy; load does nothing while it is null, and destroy
     * removes the JavaScript interface only when it is set.
     */
    public JsBridge jsInterface;
    public final String tag = Logger.tag("BridgePlugin");
    // last metadata per event, replayed once the bridge becomes ready
    public final HashMap<String, String> messagesBuffer = new HashMap<>();
    /**
     * Written by markReady, load and destroy; sendToWebView refuses to send while it is false, and
     * sendOrBuffer reads it to choose between sending plus buffering and buffering alone.
     */
    public boolean ready = false;
    public final Context context;
    public final ViewHost vh;
    /**
     * Holds the pending message 1000 that load schedules; markReady and destroy cancel it.
     */
    public final TimeoutHandler timeoutHandler;
    public final EventReceiver mReceiver;

    /** Reports an error when the web app does not signal readiness in time. */
    private final class TimeoutHandler extends Handler {
        /**
         * Binding to the main looper makes the timeout fire on the UI thread, whatever thread load
         * runs on.
         */
        TimeoutHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message message) {
            // Only message 1000 is acted on; it is the sole code load schedules, so its arrival
            // means 30 seconds passed with no markReady call.
            if (message.what == 1000) {
                BridgePlugin.this.reportError(new ErrorReport("app.ready not received from the bridge", 100, 200, 300));
            }
        }
    }

    /** Forwards player and app broadcasts to the web app. */
    private final class EventReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            BridgePlugin bridgePlugin = BridgePlugin.this;
            try {
                String action;
                // A null action is mapped to the empty string because a switch on a null String
                // throws; the empty string falls through to the default log.
                if (intent.getAction() != null) {
                    action = intent.getAction();
                } else {
                    action = "";
                }
                switch (action) {
                    case "easelive.view.created":
                        // View creation triggers interface injection and view readiness triggers
                        // script loading, so these broadcasts must arrive in that order for load
                        // to find jsInterface set.
                        bridgePlugin.create();
                        break;
                    case "easelive.view.ready":
                        bridgePlugin.load();
                        break;
                    case "easelive.player.stage": {
                        // Every extra is copied as-is into the payload; controls is then set
                        // explicitly from its string value.
                        JSONObject jsonObject = new JSONObject();
                        BaseBundle extras = intent.getExtras();
                        if (extras != null) {
                            for (String key : extras.keySet()) {
                                Object value = extras.get(key);
                                try {
                                    jsonObject.put(key, value);
                                } catch (JSONException e) {
                                    // extras that cannot be converted are skipped
                                }
                            }
                        }
                        jsonObject.put("controls", intent.getStringExtra("controls"));
                        BridgePlugin.sendOrBuffer(bridgePlugin, BridgeEvent.STAGE_CLICKED, jsonObject.toString());
                        break;
                    }
                    case "easelive.player.time": {
                        long timecode = intent.getLongExtra("timecode", 0L);
                        // Zero, which is also the default when the extra is missing, and negative
                        // values are rejected before anything is sent.
                        if (timecode <= 0L) {
                            bridgePlugin.reportError(new ErrorReport("Invalid timecode", 101, 203, 301));
                            return;
                        }
                        // Missing bounds default to the current timecode: a timecode of 5000 alone
                        // yields timecode, initialTimecode and maxTimecode all equal to 5000.
                        long initialTimecode = intent.getLongExtra("initialTimecode", timecode);
                        long maxTimecode = intent.getLongExtra("maxTimecode", timecode);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("timecode", timecode);
                        jsonObject.put("initialTimecode", initialTimecode);
                        jsonObject.put("maxTimecode", maxTimecode);
                        BridgePlugin.sendOrBuffer(bridgePlugin, BridgeEvent.PLAYER_TIME, jsonObject.toString());
                        break;
                    }
                    case "easelive.player.speed": {
                        // A missing speed defaults to 1.0.
                        float speed = intent.getFloatExtra("speed", 1.0f);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("speed", speed);
                        BridgePlugin.sendOrBuffer(bridgePlugin, BridgeEvent.PLAYER_SPEED, jsonObject.toString());
                        break;
                    }
                    case "easelive.player.state": {
                        BaseBundle extras = intent.getExtras();
                        String stringExtra;
                        // The state may arrive as a String naming a state or as a serialized
                        // PlaybackState; the string form is read only when the extra really is a
                        // String.
                        if (extras != null && extras.get("state") instanceof String) {
                            stringExtra = intent.getStringExtra("state");
                        } else {
                            stringExtra = null;
                        }
                        String state = null;
                        // Without a string form, the serialized PlaybackState is used through its
                        // toString; if that is absent too, state stays null.
                        if (stringExtra == null) {
                            PlaybackState playbackState = (PlaybackState) intent.getSerializableExtra("state");
                            if (playbackState != null) {
                                state = playbackState.toString();
                            } else {
                                state = stringExtra;
                            }
                        } else if (PlaybackState.forStateName(stringExtra) != null) {
                            state = stringExtra;
                        }
                        if (state == null) {
                            bridgePlugin.reportError(new ErrorReport("Invalid player state", 101, 203, 301));
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("state", state);
                        if (bridgePlugin.requireMetadata("state", jsonObject)) {
                            BridgePlugin.sendOrBuffer(bridgePlugin, BridgeEvent.PLAYER_STATE, jsonObject.toString());
                        }
                        break;
                    }
                    case "easelive.player.metadata": {
                        // Round-tripping through JSONObject rejects malformed text, which throws
                        // into the outer catch, and normalises the payload before it is embedded
                        // as raw JSON in the outgoing message.
                        String metadata = new JSONObject(intent.getStringExtra("metadata")).toString();
                        BridgePlugin.sendOrBuffer(bridgePlugin, BridgeEvent.PLAYER_METADATA, metadata);
                        break;
                    }
                    case "easelive.player.tracks": {
                        // The parcelable is cast to Tracks and serialised with its own toJson; a
                        // missing extra fails here and is reported by the outer catch.
                        String tracks = ((Tracks) intent.getParcelableExtra("tracks")).toJson().toString();
                        BridgePlugin.sendOrBuffer(bridgePlugin, BridgeEvent.PLAYER_TRACKS, tracks);
                        break;
                    }
                    case "easelive.player.volume": {
                        // Volume defaults to 100 when the extra is absent.
                        int volume = intent.getIntExtra("volume", 100);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("volume", volume);
                        BridgePlugin.sendOrBuffer(bridgePlugin, BridgeEvent.PLAYER_VOLUME, jsonObject.toString());
                        break;
                    }
                    case "easelive.app.language": {
                        JSONObject jsonObject = new JSONObject();
                        String language = intent.getStringExtra("language");
                        // Language is the only required extra for this event.
                        if (language == null) {
                            bridgePlugin.reportError(new ErrorReport("Invalid language", 101, 203, 301));
                            return;
                        }
                        jsonObject.put("language", language);
                        // Without an available list, the payload lists just the current language:
                        // language en gives available ["en"].
                        if (intent.hasExtra("available")) {
                            JSONArray jsonArray = new JSONArray();
                            String[] available = intent.getStringArrayExtra("available");
                            for (String item : available) {
                                jsonArray.put(item);
                            }
                            jsonObject.put("available", jsonArray);
                        } else {
                            jsonObject.put("available", new JSONArray().put(language));
                        }
                        BridgePlugin.sendOrBuffer(bridgePlugin, BridgeEvent.APP_LANGUAGE, jsonObject.toString());
                        break;
                    }
                    case "easelive.app.message": {
                        // Unlike the other cases, this one skips the buffer and the ready check:
                        // the text is validated as JSON and evaluated directly, so a message sent
                        // before readiness is neither kept nor reported as early.
                        String jsonString = intent.getStringExtra("jsonString");
                        try {
                            new JSONObject(jsonString);
                        } catch (JSONException e) {
                            bridgePlugin.reportError(new ErrorReport("Invalid JSON", 101, 203, 301));
                            return;
                        }
                        String script = "window.WebViewBridge && WebViewBridge.onMessage('" + escapeForJsString(jsonString) + "');";
                        ((WebViewController) bridgePlugin.vh).evaluateScript(script, null);
                        break;
                    }
                    default:
                        // Unrecognised actions are only logged.
                        Logger.d(bridgePlugin.tag, "onReceive: " + intent.getAction() + " extras: " + intent.getExtras());
                        break;
                }
            } catch (Exception e) {
                // Any failure inside a case, such as a JSON error or a missing parcelable, becomes
                // an error report built from the exception message.
                e.printStackTrace();
                bridgePlugin.reportError(new ErrorReport(e.getMessage(), 101, 203, 301));
            }
        }
    }

    /**
     * Registers, through BroadcastHelper, for every action EventReceiver handles; the receiver
     * stays registered until destroy unregisters it.
     */
    public BridgePlugin(Context context, ViewHost vh) {
        this.context = context;
        this.vh = vh;
        this.timeoutHandler = new TimeoutHandler();
        this.mReceiver = new EventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("easelive.view.created");
        intentFilter.addAction("easelive.view.ready");
        intentFilter.addAction("easelive.player.metadata");
        intentFilter.addAction("easelive.player.speed");
        intentFilter.addAction("easelive.player.stage");
        intentFilter.addAction("easelive.player.state");
        intentFilter.addAction("easelive.player.time");
        intentFilter.addAction("easelive.player.tracks");
        intentFilter.addAction("easelive.player.volume");
        intentFilter.addAction("easelive.app.language");
        intentFilter.addAction("easelive.app.message");
        BroadcastHelper.register(context, this.mReceiver, intentFilter);
    }

    /**
     * Sends immediately when ready, but stores the payload either way, so the latest value per
     * event is replayed on the next markReady, for instance after load has reset ready.
     */
    public static void sendOrBuffer(BridgePlugin bridgePlugin, BridgeEvent bridgeEvent, String metadata) {
        if (bridgePlugin.ready) {
            bridgePlugin.sendToWebView(bridgeEvent.toString(), metadata);
        }
        bridgePlugin.messagesBuffer.put(bridgeEvent.toString(), metadata);
    }

    public final void reportError(ErrorReport errorReport) {
        // Logs the report and broadcasts it as the error extra of easelive.bridge.error; every
        // failure path in both classes ends here.
        Logger.w(this.tag, "onError Data: " + errorReport.toString());
        Intent intent = new Intent("easelive.bridge.error");
        intent.putExtra("error", errorReport);
        BroadcastHelper.send(this.context, intent);
    }

    @Override
    public final void create() {
        Logger.d(this.tag, "create");
        if (this.jsInterface == null) {
            this.jsInterface = new JsBridge(this.context, this);
            Logger.d(this.tag, "injectJavascriptInterface");
            WebView webView = ((WebViewController) this.vh).webView;
            // A null webView fails this instanceof test and is reported as not being a web view.
            if (webView instanceof WebView) {
                JsBridge jsBridge = this.jsInterface;
                if (jsBridge != null) {
                    try {
                        webView.addJavascriptInterface(jsBridge, "WebViewBridgeAndroid");
                        Logger.d(this.tag, "onCreate");
                        BroadcastHelper.send(this.context, new Intent("easelive.bridge.created"));
                    } catch (Exception e) {
                        Logger.e(this.tag, "injectJavascriptInterface error", e);
                        reportError(new ErrorReport("" + e, 100, 203, 300));
                    }
                } else {
                    reportError(new ErrorReport("web view not create correctly", 100, 203, 300));
                }
            } else {
                reportError(new ErrorReport("injecting bridge on a view that is not a webview", 101, 203, 300));
            }
        }
    }

    public final void markReady() {
        // Guards the check-and-set of ready so that the buffer replay and the ready broadcast
        // happen once even when readiness is signalled repeatedly; the timeout is cancelled on
        // every call.
        synchronized (this) {
            this.timeoutHandler.removeMessages(1000);
            if (!this.ready) {
                this.ready = true;
                Logger.d(this.tag, "onReady");
                // Replay comes after ready is set because sendToWebView refuses to send before
                // that.
                for (String event : this.messagesBuffer.keySet()) {
                    sendToWebView(event, this.messagesBuffer.get(event));
                }
                BroadcastHelper.send(this.context, new Intent("easelive.bridge.ready"));
            }
        }
    }

    @Override
    public final void destroy() {
        Logger.d(this.tag, "destroy");
        this.timeoutHandler.removeMessages(1000);
        BroadcastHelper.unregister(this.context, this.mReceiver);
        WebView webView = ((WebViewController) this.vh).webView;
        if (this.jsInterface != null && webView instanceof WebView) {
            webView.removeJavascriptInterface("WebViewBridgeAndroid");
        }
        this.jsInterface = null;
        this.ready = false;
    }

    public final void sendToWebView(String event, String metadata) {
        // Builds the envelope by concatenation and inserts metadata as raw JSON, not as a string.
        // Event x with metadata {"a":1} becomes {"event":"x","metadata":{"a":1}}, and the whole
        // text is then escaped into a single-quoted literal for WebViewBridge.onMessage.
        if (this.ready) {
            String message;
            if (metadata != null) {
                message = "{\"event\":\"" + event + "\",\"metadata\":" + metadata + "}";
            } else {
                message = "{\"event\":\"" + event + "\"}";
            }
            String logMessage = "send:     " + message;
            // Verbose logging happens only when Logger.level is at most 2.
            if (Logger.level <= 2) {
                Log.v(this.tag, logMessage);
            }
            // The window.WebViewBridge guard turns the call into a no-op when the page has not
            // defined that object.
            String script = "window.WebViewBridge && WebViewBridge.onMessage('" + escapeForJsString(message) + "');";
            ((WebViewController) this.vh).evaluateScript(script, null);
        } else {
            // Calls made before readiness are reported, not queued; queuing is left to
            // sendOrBuffer.
            reportError(new ErrorReport("trying to send '" + event + "' message before the bridge is ready",
                    101, 203, 301));
        }
    }

    /**
     * Returns true when the object is non-null and has the key; otherwise it reports an error
     * quoting the key and the object text and returns false, so callers skip the event.
     */
    public final boolean requireMetadata(String key, JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.has(key)) {
            return true;
        }
        reportError(new ErrorReport("Could not find the '" + key + "' value in metadata: "
                + (jsonObject == null ? null : jsonObject.toString()), 101, 203, 301));
        return false;
    }

    @Override
    public final void load() {
        WebViewController webViewController = (WebViewController) this.vh;
        // Runs only after create has injected the interface and while a WebView exists; otherwise
        // it silently does nothing.
        if (webViewController.webView != null && this.jsInterface != null) {
            Logger.d(this.tag, "load");
            // Resetting ready makes the freshly loaded page signal readiness again before anything
            // is sent. Removing the old message before scheduling the 30000 ms timeout replaces
            // any earlier timeout instead of stacking them.
            this.ready = false;
            this.timeoutHandler.removeMessages(1000);
            this.timeoutHandler.sendEmptyMessageDelayed(1000, 30000L);
            JsBridge jsBridge = this.jsInterface;
            String script;
            // The bridge script is read from the raw resource line by line, re-adding the newlines
            // that readLine strips; an IOException leaves script null.
            try (InputStream stream = jsBridge.context.getResources().openRawResource(R.raw.easelivebridge);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                    builder.append("\n");
                }
                script = builder.toString();
            } catch (IOException e) {
                script = null;
            }
            // The callback only logs once evaluation completes.
            webViewController.evaluateScript(script, new ValueCallback<String>() {
                @Override
                public final void onReceiveValue(String value) {
                    Logger.d(BridgePlugin.this.tag, "onLoad");
                }
            });
        }
    }

    @Override
    public final void pause() {
        // Pausing only logs; the bridge, the receiver and the timeout keep running.
        Logger.d(this.tag, "pause");
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeForJsString(String value) {
        // Backslashes are doubled first so that the backslashes added for quotes and line
        // terminators are not doubled again; U+2028 and U+2029 are escaped because they end lines
        // inside JavaScript string literals.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
