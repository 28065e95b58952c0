// The page side of the player overlay's bridge: tv/BridgePlugin evaluates it in the overlay's web view.
// Messages from the app arrive through WebViewBridge.onMessage; the page answers through
// WebViewBridgeAndroid.send (tv/JsBridge), and "bridge.ready" tells the app that the bridge is set up.
(function () {
  if (window.WebViewBridge) {
    return;
  }
  var listeners = [];
  window.WebViewBridge = {
    onMessage: function (text) {
      var message = JSON.parse(text);
      for (var i = 0; i < listeners.length; i++) {
        listeners[i](message.event, message.metadata);
      }
    },
    addListener: function (listener) {
      listeners.push(listener);
    },
    send: function (event, metadata) {
      var message = { event: event };
      if (metadata !== undefined && metadata !== null) {
        message.metadata = JSON.stringify(metadata);
      }
      WebViewBridgeAndroid.send(JSON.stringify(message));
    }
  };
  window.WebViewBridge.send("bridge.ready");
})();
