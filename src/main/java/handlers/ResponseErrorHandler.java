/*
 * Connects the stub's error callback to the bridge. Each error received is forwarded unchanged,
 * one call per error.
 */
package handlers;

import app.player.ErrorReport;

import bridge.EaseLiveBridge;

import network.ServiceStub;

/**
 * Passes the error of a failed program lookup on to the bridge, which reports it to its listeners.
 */
public final class ResponseErrorHandler implements ServiceStub.ErrorListener {

  /**
   * The bridge given at construction is final, so it is the only bridge these errors ever reach.
   */
  public final EaseLiveBridge bridge;

  public ResponseErrorHandler(EaseLiveBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void onError(ErrorReport error) {
    bridge.reportError(error);
  }
}
