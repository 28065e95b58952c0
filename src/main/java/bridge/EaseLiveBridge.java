/*
 * Ties a web view overlay to the player lifecycle. The constructor registers a broadcast receiver,
 * sets up a keep-alive handler on the main looper, creates the web view controller and its
 * JavaScript bridge, and requests the program's web app info. The four PlayerLifecycle methods
 * move onto the main thread and fan each call out to the config listener, web view, JavaScript
 * bridge and added listeners. destroy must come last: it unregisters everything and nulls the
 * parts, after which only the listener list still gets calls.
 */
package bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.player.ApiClient;
import app.player.ErrorReport;
import app.player.PlayerHost;
import app.player.PlayerLifecycle;

import app.player2.BasePlayerController;

import callbacks.ErrorHandler;

import tv.easelive.easelivesdk.util.Logger;

import handlers.ResponseErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;

import parsing.WebappInfoMapper;

import program.ProgramQuery;

import requests.ApiRequest;

import tv.BridgePlugin;
import tv.easelive.easelivesdk.util.BroadcastHelper;
import tv.easelive.easelivesdk.util.DeviceInfoUtils;
import tv.easelive.easelivesdk.util.UrlQueryUtils;

import app.webview2.WebViewController;

/**
 * Bridge between the Ease Live web view and the player. It relays the bridge broadcasts, sends
 * keep alive messages to the web app and loads the web app url of the given program.
 */
public final class EaseLiveBridge implements PlayerLifecycle {

	public final String tag = Logger.tag("EaseLive");
	public final Context context;
	public final BridgeEventReceiver receiver;
	/**
	 * Created on the main looper, so its messages are handled on the main thread.
	 */
	public final KeepAliveHandler handler;
	public final DeviceInfoUtils deviceInfo;
	public BridgePlugin jsBridge;
	public final ApiClient programService;
	public int keepAliveRetries = 3;
	/**
	 * Called after the built-in parts on every dispatch; a listener that changes this list during
	 * a dispatch makes the for-each loop throw ConcurrentModificationException.
	 */
	public final ArrayList<PlayerLifecycle> listeners = new ArrayList<>();
	public WebViewController webView;
	/**
	 * Nulled by releaseResources, which is why every dispatch checks it first.
	 */
	public PlayerHost configListener;

  /**
   * Registers for the bridge broadcasts, starts the keep alive handler on the main looper, creates
   * the web view and JavaScript bridge, and starts loading the program.
   */
  public EaseLiveBridge(
     Context context,
     FrameLayout webViewContainer,
     String accountId,
     String programId,
     BasePlayerController configListener
  ) {
    Logger.d(tag, "constructor");
    this.context = context;
    deviceInfo = new DeviceInfoUtils(context);
    // Kept in the receiver field so releaseResources can unregister the same instance.
    final BroadcastReceiver broadcastReceiver = receiver = new BridgeEventReceiver(
       this);
    IntentFilter broadcastsFilter = new IntentFilter();
    broadcastsFilter.addAction("easelive.bridge.ready");
    broadcastsFilter.addAction("easelive.bridge.app.ready");
    broadcastsFilter.addAction("easelive.bridge.keepalive");
    broadcastsFilter.addAction("easelive.bridge.error");
    broadcastsFilter.addAction("easelive.player.error");
    broadcastsFilter.addAction("easelive.view.error");
    broadcastsFilter.addAction("easelive.bridge.config");
    broadcastsFilter.addAction("app.focus");
    broadcastsFilter.addAction("app.unfocus");
    // The receiver is registered before the handler is assigned, so a broadcast arriving in
    // between would find handler null.
    BroadcastHelper.register(context, broadcastReceiver, broadcastsFilter);
    handler = new KeepAliveHandler(this, Looper.getMainLooper());
    // create web view
    if (webView == null) {
      // At construction webView and jsBridge are still null, so both branches run, and the bridge
      // is built over the controller just made.
      webView = new WebViewController(context, webViewContainer);
    }
    // create javascript bridge
    if (jsBridge == null) {
      jsBridge = new BridgePlugin(context, webView);
    }
    this.configListener = configListener;
    // programService is set before loadProgram, so loadProgram always takes the api path when
    // called from here.
    programService = new ApiClient(context, accountId);
    loadProgram(programId);
  }

	/**
	 * The config listener gets each lifecycle call before the other parts and added listeners.
	 */
	public final void dispatchCreate() {
    // Unlike the other dispatches, create reaches only the config listener and the added
    // listeners; the web view and JavaScript bridge get no create call.
    if (configListener != null) {
      configListener.create();
    }
    for (PlayerLifecycle listener : listeners) {
      listener.create();
    }
  }

	public final void dispatchLoad() {
    if (configListener != null) {
      configListener.load();
    }
    // A load goes to the config listener, the web view, the JavaScript bridge, then the added
    // listeners; pause follows the same order.
    if (webView != null) {
      webView.load();
    }
    if (jsBridge != null) {
      jsBridge.load();
    }
    for (PlayerLifecycle listener : listeners) {
      listener.load();
    }
  }

	public final void dispatchPause() {
    if (configListener != null) {
      configListener.pause();
    }
    if (webView != null) {
      webView.pause();
    }
    if (jsBridge != null) {
      jsBridge.pause();
    }
    for (PlayerLifecycle listener : listeners) {
      listener.pause();
    }
  }

	/**
	 * Unregisters receivers, cancels keep alive messages, removes device info callbacks, then
	 * destroys the parts and nulls them so later calls to the lifecycle methods skip them.
	 */
	public final void releaseResources() {
    BroadcastHelper.unregister(context, receiver);
    // Pending handler messages with what 1 and 2 are removed, so none runs after the parts below
    // are destroyed.
    handler.removeMessages(1);
    handler.removeMessages(2);
    Context deviceContext = deviceInfo.context;
    BroadcastHelper.unregister(deviceContext, deviceInfo.bridgeReceiver);
    deviceContext.unregisterComponentCallbacks(deviceInfo.configCallbacks);
    // The lifecycle observer is removed only when the context is a LifecycleOwner.
    if (deviceContext instanceof LifecycleOwner) {
      ((LifecycleOwner) deviceContext).getLifecycle().removeObserver(deviceInfo.lifecycleObserver);
    }
    // Teardown order is web view, config listener, then JavaScript bridge; each is nulled after
    // destroy, so a second destroy skips it.
    if (webView != null) {
      webView.destroy();
      webView = null;
    }
    if (configListener != null) {
      configListener.destroy();
      configListener = null;
    }
    if (jsBridge != null) {
      jsBridge.destroy();
      jsBridge = null;
    }
    // Added listeners are destroyed but stay in the list.
    for (PlayerLifecycle listener : listeners) {
      listener.destroy();
    }
  }

	@Override
	public final void create() {
    Logger.d(tag, "create");
    // Lifecycle work always runs on the main thread; calls from other threads are posted there.
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      dispatchCreate();
    }
    else {
      // Each call builds a new Handler on the same main looper, so posts from one thread run in
      // the order they were made; a posted call returns to its caller before the work is done.
      new Handler(context.getMainLooper()).post(this::dispatchCreate);
    }
  }

	@Override
	public final void load() {
    Logger.d(tag, "load");
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      dispatchLoad();
    }
    else {
      new Handler(context.getMainLooper()).post(this::dispatchLoad);
    }
  }

	@Override
	public final void pause() {
    Logger.d(tag, "pause");
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      dispatchPause();
    }
    else {
      new Handler(context.getMainLooper()).post(this::dispatchPause);
    }
  }

	@Override
	public final void destroy() {
    Logger.d(tag, "destroy");
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      // A destroy posted from another thread runs after any lifecycle calls already queued, so
      // those still see the parts alive.
      releaseResources();
    }
    else {
      new Handler(context.getMainLooper()).post(this::releaseResources);
    }
  }

  public final void reportError(ErrorReport errorReport) {
    // Errors are logged and rebroadcast as "easelive.error" with the report as the "error" extra.
    String message = "onError Data: " + errorReport.toString();
    Logger.w(tag, message);
    Intent intent = new Intent("easelive.error");
    // The report travels as an intent extra, so ErrorReport must be a type putExtra accepts, such
    // as Parcelable or Serializable.
    intent.putExtra("error", errorReport);
    BroadcastHelper.send(context, intent);
  }

	/**
	 * Looks up the program through the api when a client exists; otherwise adds the program id to
	 * the current web view url.
	 */
	public final void loadProgram(String programId) {
		if (programService != null) {
			// The query carries this bridge, the program id and the fixed string prod; its other
			// two arguments are null.
			ProgramQuery programQuery = new ProgramQuery(this, null, programId, "prod", null);
			ResponseErrorHandler errorHandler = new ResponseErrorHandler(this);
			// For program id abc the request url is the client's baseUrl followed by
			// /programs/live/abc; the id is concatenated as given.
			final String webappUrl = programService.baseUrl + "/programs/live/" + programId;
			ApiRequest request = new ApiRequest(
					webappUrl,
					new WebappInfoMapper(programQuery),
					new ErrorHandler(errorHandler, 4)
			);
			// The request is handed to programService.sdk, and loadProgram returns no result;
			// outcomes go to the mapper and error handler built above.
			programService.sdk.add(request);
			return;
		}
		// without an api client the program id is appended to the web view url
		if (webView != null && webView.url != null) {
			// Nothing happens when there is no web view or it has no url yet.
			HashMap<String, Object> params = new HashMap<>();
			params.put("programId", programId);
			final String webappUrl = UrlQueryUtils.buildUrl(
					webView.url,
					params, true);
			// The loaded url may be null if buildUrl fails.
			if (webView != null) {
				webView.setUrl(webappUrl);
			}
		}
	}
}
