package bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.player.ErrorReport;

/**
 * Runs the keep alive cycle: what 1 sends a ping and arms a timeout, and what 2 fires when no keep
 * alive arrived in time.
 */
public final class KeepAliveHandler extends Handler {

  public final EaseLiveBridge bridge;

  public KeepAliveHandler(EaseLiveBridge bridge, Looper looper) {
    super(looper);
    this.bridge = bridge;
  }

  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 1) {
      // A zero or missing arg1 means the default 30 second timeout.
      int interval = msg.arg1 > 0 ? msg.arg1 : 30000;
      bridge.handler.sendEmptyMessageDelayed(2, interval);
      if (bridge.jsBridge != null) {
        bridge.jsBridge.sendToWebView(BridgeEvent.APP_KEEPALIVE.toString(), null);
      }
    }
    else if (msg.what == 2) {
      // keep alive timeout has expired
      if (bridge.keepAliveRetries == 0) {
        bridge.reportError(new ErrorReport("Bridge not working", 100, 200, 301));
        return;
      }
      bridge.reportError(new ErrorReport("Bridge didn't receive keep alive, retrying", 101, 200,
          301));
      bridge.keepAliveRetries--;
      Message message = new Message();
      message.what = 1;
      message.arg1 = 2000;
      // A retry pings again after 2 seconds with a 2 second timeout, so each retry waits for a
      // keep alive before the next one is spent.
      bridge.handler.sendMessageDelayed(message, 2000);
    }
  }
}
