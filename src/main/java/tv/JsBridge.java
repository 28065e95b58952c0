/*
 * Receives messages from the web page and turns them into local broadcasts. The page calls send
 * with a JSON envelope holding an event name and optional metadata. Known events are validated and
 * mapped to easelive.bridge.* intents with typed extras, readiness events update the owning
 * BridgePlugin, and anything unrecognised is forwarded as raw JSON. Errors at every step go to
 * BridgePlugin.reportError instead of reaching the page.
 */
package tv;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import tv.easelive.easelivesdk.util.Logger;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bridge.BridgeEvent;

import app.player.ErrorReport;
import app.player.PlaybackState;
import app.player.PlayerConfig2;
import app.player.Tracks;

import tv.easelive.easelivesdk.util.BroadcastHelper;

public final class JsBridge {
    public final Bridge bridge;
    public final Context context;

    /**
     * The bridge must be a BridgePlugin, because send casts it.
     */
    public JsBridge(Context context, Bridge bridge) {
        this.bridge = bridge;
        this.context = context;
    }

    @JavascriptInterface
    public void send(String message) {
        BridgePlugin plugin = (BridgePlugin) bridge;
        String logMessage = "received: " + message;
        if (Logger.level <= 2) {
            Log.v(plugin.tag, logMessage);
        }
        Intent intent = new Intent();
        try {
            JSONObject json = new JSONObject(message);
            BridgeEvent event = null;
            JSONObject metadata;
            if (json.has("metadata")) {
                // getString also yields the text of a nested object, so metadata may arrive either
                // as an object or as a string holding JSON; both are parsed into a JSONObject.
                metadata = new JSONObject(json.getString("metadata"));
            } else {
                metadata = null;
            }
            String eventName = json.has("event") ? json.getString("event") : "";
            if (metadata != null) {
                metadata.toString();
            }
            try {
                // When forEventName throws IllegalArgumentException, event stays null and the
                // message takes the generic forwarding path.
                event = BridgeEvent.forEventName(eventName);
            } catch (IllegalArgumentException e) {
                // unknown events are forwarded as generic messages below
            }
            Context pluginContext = plugin.context;
            boolean unhandled;
            if (event != null) {
                unhandled = false;
                switch (event) {
                    case BRIDGE_READY:
                        // Readiness only updates the plugin; nothing is broadcast for it.
                        plugin.markReady();
                        return;
                    case APP_LOADING:
                        intent.setAction("easelive.bridge.app.loading");
                        break;
                    case APP_READY:
                        // An app.ready also counts as readiness when no bridge.ready came first,
                        // and it is broadcast in both cases.
                        if (!plugin.ready) {
                            plugin.markReady();
                        }
                        intent.setAction("easelive.bridge.app.ready");
                        break;
                    case APP_KEEPALIVE:
                        intent.setAction("easelive.bridge.keepalive");
                        break;
                    case STAGE_CLICKED: {
                        // Every non-null metadata value is copied as a string extra; a message
                        // without metadata throws here and ends as an error report in the outer
                        // catch.
                        Iterator<String> keys = metadata.keys();
                        while (keys.hasNext()) {
                            try {
                                String key = keys.next();
                                if (!metadata.isNull(key)) {
                                    intent.putExtra(key, metadata.getString(key));
                                }
                            } catch (Exception e) {
                                // values that cannot be read as strings are skipped
                            }
                        }
                        // If controls is missing, no action is set, so the extras gathered above
                        // are never sent.
                        if (plugin.requireMetadata("controls", metadata)) {
                            intent.setAction("easelive.bridge.stage");
                            intent.putExtra("controls", metadata.getString("controls"));
                        }
                        break;
                    }
                    case PLAYER_TIME:
                        if (plugin.requireMetadata("timecode", metadata)) {
                            intent.setAction("easelive.bridge.time");
                            intent.putExtra("timecode", metadata.getLong("timecode"));
                        }
                        break;
                    case PLAYER_SPEED:
                        if (plugin.requireMetadata("speed", metadata)) {
                            // Reading the value as a string and parsing it accepts both numeric
                            // and quoted values: 1.5 or "1.5" gives 1.5f.
                            float speed = Float.parseFloat(metadata.getString("speed"));
                            intent.setAction("easelive.bridge.speed");
                            intent.putExtra("speed", speed);
                        }
                        break;
                    case PLAYER_STATE:
                        if (plugin.requireMetadata("state", metadata)) {
                            String state = metadata.getString("state");
                            // Unlike a missing key, an unrecognised state name ends processing
                            // with its own report.
                            if (PlaybackState.forStateName(state) == null) {
                                plugin.reportError(new ErrorReport("Invalid player state: " + state, 101, 203, 301));
                                return;
                            }
                            intent.setAction("easelive.bridge.state");
                            intent.putExtra("state", state);
                        }
                        break;
                    case PLAYER_TRACKS: {
                        intent.setAction("easelive.bridge.tracks");
                        Tracks tracks = new Tracks();
                        // Each group's parseSelection receives its group name and the whole
                        // metadata object.
                        tracks.videoGroup.parseSelection("video", metadata);
                        tracks.audioGroup.parseSelection("audio", metadata);
                        tracks.textGroup.parseSelection("text", metadata);
                        intent.putExtra("tracks", tracks);
                        break;
                    }
                    case PLAYER_VOLUME:
                        if (plugin.requireMetadata("volume", metadata)) {
                            int volume = metadata.getInt("volume");
                            intent.setAction("easelive.bridge.volume");
                            intent.putExtra("volume", volume);
                        }
                        break;
                    case APP_DEEPLINK:
                        if (metadata != null) {
                            // The same intent is reused as a VIEW intent for the path, with an
                            // empty path when none is given. Because its action is then set, it is
                            // also broadcast at the end, after the startActivity attempt.
                            String path = metadata.has("path") ? metadata.getString("path") : "";
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(path));
                            try {
                                pluginContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                plugin.reportError(new ErrorReport("Could not open deep link. Please verify that the deep link target app is installed. Details: "
                                        + metadata.toString() + ". Reason: " + e.getMessage(), 101, 203, 301));
                            }
                        }
                        break;
                    case APP_ERROR:
                        if (metadata != null) {
                            String description = metadata.has("description") ? metadata.getString("description") : "";
                            String component = metadata.has("component") ? metadata.getString("component") : "";
                            // A level of fatal maps to 100; any other or missing level maps to
                            // 101.
                            int level = (metadata.has("level") ? metadata.getString("level") : "").equals("fatal") ? 100
                                    : 101;
                            ErrorReport errorReport = new ErrorReport(component + " ::  Details : " + description, level, 203, 301);
                            // code and programId are optional and are copied into the report only
                            // when present.
                            if (metadata.has("code")) {
                                errorReport.code = metadata.getInt("code");
                            }
                            if (metadata.has("programId")) {
                                errorReport.extra = metadata.getString("programId");
                            }
                            // Errors are only reported; no action is set, so nothing else is
                            // broadcast.
                            plugin.reportError(errorReport);
                        }
                        break;
                    case APP_LANGUAGE:
                        if (plugin.requireMetadata("language", metadata)) {
                            intent.setAction("easelive.bridge.language");
                            intent.putExtra("language", metadata.getString("language"));
                            if (metadata.has("available")) {
                                // The JSON array becomes a String array extra, the same shape
                                // EventReceiver reads for easelive.app.language.
                                JSONArray available = metadata.getJSONArray("available");
                                String[] languages = new String[available.length()];
                                for (int i = 0; i < available.length(); i++) {
                                    languages[i] = available.getString(i);
                                }
                                intent.putExtra("available", languages);
                            }
                        }
                        break;
                    case APP_CONFIG:
                        intent.setAction("easelive.bridge.config");
                        intent.putExtra("config", PlayerConfig2.parse(metadata));
                        break;
                    case APP_STATUS:
                        intent.setAction("easelive.bridge.app.status");
                        // A missing metadata object or status key throws and is reported by the
                        // outer catch.
                        intent.putExtra("status", metadata.getString("status"));
                        break;
                    case APP_UNFOCUS:
                        // This action has no easelive prefix, and direction is optional.
                        intent.setAction("app.unfocus");
                        if (metadata != null && metadata.has("direction")) {
                            intent.putExtra("direction", metadata.getString("direction"));
                        }
                        break;
                    default:
                        // Known events without a case here share the raw-message path with unknown
                        // ones.
                        unhandled = true;
                        break;
                }
            } else {
                unhandled = true;
            }
            // events without a dedicated action are forwarded as raw JSON
            if (unhandled) {
                try {
                    new JSONObject(message);
                } catch (JSONException e) {
                    plugin.reportError(new ErrorReport("Cannot parse received message: " + message, 101, 203, 301));
                    return;
                }
                // The full original text, not just the metadata, is forwarded under jsonString,
                // the extra EventReceiver reads for easelive.app.message.
                intent.setAction("easelive.bridge.message");
                intent.putExtra("jsonString", message);
            }
            // Cases that failed validation or only reported errors leave the action null and send
            // nothing.
            if (intent.getAction() != null) {
                BroadcastHelper.send(pluginContext, intent);
            }
        } catch (Exception e) {
            // Any parsing or type error, including malformed outer JSON, becomes an error report
            // built from the exception message.
            e.printStackTrace();
            plugin.reportError(new ErrorReport(e.getMessage(), 101, 203, 301));
        }
    }
}
