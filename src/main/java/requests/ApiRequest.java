/*
 * Wraps a Volley JSON-object request as a GET with no body to the given URL, and the listeners
 * receive either the parsed object or the error.
 */
package requests;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A GET of one JSON object from the overlay's service (app.player.ApiClient's base URL).
 */
public final class ApiRequest extends JsonObjectRequest {

  public ApiRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    super(Request.Method.GET, url, null, listener, errorListener);
  }
}
