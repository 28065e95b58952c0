/*
 * Parses a web app JSON object, keeping only its webappUrl and the metadata status. The keys id
 * and name are read and not stored, so parse throws JSONException when either is missing. A
 * missing or null webappUrl leaves url null.
 */
package app.player;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebappInfo {
    public String url;
    public WebappMetadata metadata;

    public static final class WebappMetadata {
        public String status;
    }

    public static WebappInfo parse(JSONObject object) throws JSONException {
        WebappInfo webappInfo = new WebappInfo();
        object.getString("id");
        object.getString("name");
        if (object.has("webappUrl") && !object.isNull("webappUrl")) {
            webappInfo.url = object.getString("webappUrl");
        }
        WebappMetadata webappMetadata = new WebappMetadata();
        // JSONExceptions in the metadata block are swallowed, leaving status null, so metadata is
        // always set on return.
        try {
            if (object.has("metadata") && !object.isNull("metadata")) {
                JSONObject metadataJson = object.getJSONObject("metadata");
                if (metadataJson.has("status") && !metadataJson.isNull("status")) {
                    webappMetadata.status = metadataJson.getString("status");
                }
            }
        } catch (JSONException e) {
        }
        webappInfo.metadata = webappMetadata;
        return webappInfo;
    }
}
