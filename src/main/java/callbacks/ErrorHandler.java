/*
 * Volley calls onErrorResponse when a request fails; it builds one ErrorReport from the error and
 * passes it to the stored ServiceStub listener.
 */
package callbacks;

import app.player.ErrorReport;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.ServiceStub;

/**
 * The error side of an overlay service request: a failed request becomes a fatal error report of
 * the given component (200 + component, as ErrorReport numbers them) for the listener.
 */
public final class ErrorHandler implements Response.ErrorListener {

  public final ServiceStub.ErrorListener listener;
  public final int component;

  public ErrorHandler(ServiceStub.ErrorListener listener, int component) {
    this.listener = listener;
    this.component = component;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    // A VolleyError carries no networkResponse when no reply arrived, so status becomes 0 and the
    // message then starts "Request failed (0): ".
    int status = error.networkResponse != null ? error.networkResponse.statusCode : 0;
    ErrorReport report = new ErrorReport("Request failed (" + status + "): " + error, 100,
        200 + component, 300);
    // The status is also stored as the report's code, so the listener can branch on it without
    // parsing the message.
    report.code = status;
    listener.onError(report);
  }
}
