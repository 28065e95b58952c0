/*
 * Receives Volley's JSON answer for one program query, parses it into a WebappInfo and passes the
 * result to that query. A parse failure is reported to the query's bridge instead.
 */
package parsing;

import app.player.ErrorReport;
import app.player.WebappInfo;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import program.ProgramQuery;

/**
 * Turns the program lookup's JSON answer into a WebappInfo for the query; an answer that is no
 * program is reported as an error instead.
 */
public final class WebappInfoMapper implements Response.Listener<JSONObject> {

  public final ProgramQuery query;

  public WebappInfoMapper(ProgramQuery query) {
    this.query = query;
  }

  @Override
  public final void onResponse(JSONObject response) {
    WebappInfo info;
    try {
      info = WebappInfo.parse(response);
    } catch (JSONException e) {
      // A JSON error stops here. The bridge gets an ErrorReport carrying the parser's message, and
      // the query's onResponse is never called.
      query.bridge.reportError(new ErrorReport("Invalid program data: " + e.getMessage(), 100, 204, 300));
      return;
    }
    query.onResponse(info);
  }
}
