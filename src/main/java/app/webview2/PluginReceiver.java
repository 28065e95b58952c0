/*
 * Broadcast receiver that drives a WebViewController's startup from three actions.
 * "easelive.player.ready" marks the player ready and calls create, "easelive.bridge.created" marks
 * the bridge created and calls load, and "easelive.bridge.ready" only sets its flag. Any other
 * action is logged together with its extras.
 */
package app.webview2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tv.easelive.easelivesdk.util.Logger;

/**
 * Broadcast receiver for player and bridge events of a WebViewController
 */

public final class PluginReceiver extends BroadcastReceiver {

    public final WebViewController plugin;

    public PluginReceiver(WebViewController p) {
        super();
        plugin = p;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action;
        if (intent.getAction() != null) {
            action = intent.getAction();
        } else {
            // A null action becomes empty because a string switch throws on null; the empty action
            // falls through to the logging default.
            action = "";
        }

        switch (action) {
            case "easelive.player.ready":
                plugin.playerReady = true;
                plugin.create();
                break;
            case "easelive.bridge.ready":
                plugin.bridgeReady = true;
                break;
            case "easelive.bridge.created":
                plugin.bridgeCreated = true;
                plugin.load();
                break;
            default:
                Logger.d(plugin.tag, "onReceive: " + intent.getAction() + " extras: "
                        + intent.getExtras());
                break;
        }
    }
}
