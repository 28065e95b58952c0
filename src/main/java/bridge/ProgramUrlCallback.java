/*
 * Handles the service response for a program lookup by casting it to WebappInfo. A disabled
 * program is only announced with a status broadcast. Otherwise the program id and the caller's
 * params are added as query params to the web app URL, which is loaded into the bridge's web view.
 * A URL that cannot be built is reported to the bridge as an error.
 */
package bridge;

import android.content.Intent;

import app.player.ErrorReport;
import app.player.WebappInfo;

import java.util.HashMap;

import network.ServiceStub;

import tv.easelive.easelivesdk.util.BroadcastHelper;
import tv.easelive.easelivesdk.util.UrlQueryUtils;

public final class ProgramUrlCallback implements ServiceStub.ResponseListener {

  public final EaseLiveBridge bridge;
  public final String programId;
  public final HashMap<String, Object> params;

  public ProgramUrlCallback(EaseLiveBridge bridge, String shortCode, HashMap<String, Object> params) {
    this.bridge = bridge;
    this.programId = shortCode;
    this.params = params;
  }

  @Override
  public final void onResponse(Object response) {
    WebappInfo info = (WebappInfo) response;
    // A null response does nothing.
    if (info != null) {
      // a disabled program only reports its status
      if (info.metadata != null && "disabled".equals(info.metadata.status)) {
        Intent i = new Intent("easelive.bridge.app.status");
        i.putExtra("status", "disabled");
        BroadcastHelper.send(bridge.context, i);
        return;
      }

      // The program id goes in first, so a caller param with the key programId replaces it.
      HashMap<String, Object> paramsMap = new HashMap<>();
      paramsMap.put("programId", programId);
      if (params != null) {
        for (String key : params.keySet()) {
          paramsMap.put(key, params.get(key));
        }
      }

      // attach query params to the web app url
      String webappUrl = UrlQueryUtils.buildUrl(info.url, paramsMap, true);
      if (webappUrl == null) {
        bridge.reportError(new ErrorReport("invalid url for Ease Live", 100, 205, 300));
      }
      else if (bridge.webView != null) {
        bridge.webView.setUrl(webappUrl);
      }
    }
  }
}
