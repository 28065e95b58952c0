/*
 * Routes broadcast intents from the bridge, player, view and app to the one EaseLiveBridge given
 * to the constructor. Ready and keep-alive actions drive the bridge handler's ping (message 1) and
 * timeout (message 2) cycle. Error actions forward an ErrorReport. Focus actions notify the web
 * app or move focus out of the web view. A config action loads the built player and view URLs.
 */
package bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.player.ErrorReport;
import app.player.PlayerConfig2;

import tv.easelive.easelivesdk.util.Logger;

import tv.easelive.easelivesdk.util.BroadcastHelper;
import tv.easelive.easelivesdk.util.UrlQueryUtils;

public final class BridgeEventReceiver extends BroadcastReceiver {

  public final EaseLiveBridge bridge;

  public BridgeEventReceiver(EaseLiveBridge bridge) {
    this.bridge = bridge;
  }

  @Override public final void onReceive(Context context, Intent intent) {
    switch (intent.getAction() != null ? intent.getAction() : "") {
      case "easelive.bridge.ready": {
        // The first ping goes out 5 seconds after the bridge is ready; later pings are scheduled
        // by the keep-alive action.
        bridge.handler.sendEmptyMessageDelayed(1, 5000);
        break;
      }
      case "easelive.bridge.keepalive": {
        // A keep-alive restores the full retry budget and cancels any pending ping and timeout, so
        // the next ping goes out 30 seconds from now; for example, after two missed pings the
        // counter goes from 1 back to 3.
        bridge.keepAliveRetries = 3;
        bridge.handler.removeMessages(1);
        bridge.handler.removeMessages(2);
        bridge.handler.sendEmptyMessageDelayed(1, 30000);
        break;
      }
      case "easelive.bridge.error":
      case "easelive.player.error":
      case "easelive.view.error": {
        try {
          ErrorReport error;
          // Without an error extra nothing is reported, and a failure while reading the parcelable
          // is logged rather than rethrown.
          if (intent.hasExtra("error")) {
            error = intent.getParcelableExtra("error");
          }
          else {
            error = null;
          }
          if (error != null) {
            // a fatal error stops the keep alive cycle
            if (error.level == 100) {
              bridge.handler.removeMessages(1);
              bridge.handler.removeMessages(2);
            }
            bridge.reportError(error);
          }
        }
        catch (Exception e) {
          Logger.e(bridge.tag, "onReceive", e);
        }
        break;
      }
      case "easelive.bridge.app.ready": {
        Logger.d(bridge.tag, "onReady");
        Intent readyIntent = new Intent("easelive.ready");
        BroadcastHelper.send(bridge.context, readyIntent);
        break;
      }
      case "app.focus": {
        String direction = intent.getStringExtra("direction");
        // The web app gets the direction string as given, wrapped in a one-field JSON object.
        bridge.jsBridge.sendToWebView(BridgeEvent.APP_FOCUS.toString(), "{\"direction\":\"" + direction + "\"}");
        break;
      }
      case "app.unfocus": {
        String direction = intent.getStringExtra("direction");
        final int focusDirection;
        // With no direction or an unknown one, focus moves down.
        if (TextUtils.isEmpty(direction)) {
          focusDirection = View.FOCUS_DOWN;
        }
        else {
          switch (direction) {
            case "down":  focusDirection = View.FOCUS_DOWN; break;
            case "right": focusDirection = View.FOCUS_RIGHT; break;
            case "left":  focusDirection = View.FOCUS_LEFT; break;
            case "up":    focusDirection = View.FOCUS_UP; break;
            default:      focusDirection = View.FOCUS_DOWN;
          }
        }
        // Focus leaves the web view for the nearest view in that direction; if focusSearch finds
        // none, focus stays where it is.
        View nextFocus = bridge.webView.webView.focusSearch(focusDirection);
        if (nextFocus != null) {
          nextFocus.requestFocus(focusDirection);
        }
        break;
      }
      case "easelive.bridge.config": {
        PlayerConfig2 config = intent.getParcelableExtra("config");
        // Each URL is built from its base URL and params, and each target is set on its own: a
        // null URL, a missing listener or a missing web view skips only that target.
        String playerUrl = UrlQueryUtils.buildUrl(config.player.videoUrl, config.player.params, false);
        if (playerUrl != null && bridge.configListener != null) {
          bridge.configListener.onEvent(playerUrl);
        }
        String viewUrl = UrlQueryUtils.buildUrl(config.view.webUrl, config.view.params, false);
        if (viewUrl != null && bridge.webView != null) {
          bridge.webView.setUrl(viewUrl);
        }
      }
    }
  }
}
