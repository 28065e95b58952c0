/*
 * Only holds two callback interfaces, and its private constructor keeps it from being
 * instantiated. A lookup calls one listener on success and the other on failure.
 */
package network;

import app.player.ErrorReport;

/**
 * The callbacks of the overlay's service lookups (the program lookup of bridge.EaseLiveBridge):
 * the parsed answer, or the error report of a failed request.
 */
public final class ServiceStub {

  private ServiceStub() {
  }

  public interface ResponseListener {
    void onResponse(Object response);
  }

  public interface ErrorListener {
    void onError(ErrorReport error);
  }
}
