// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): an OAuth error body,
// read from its JSON text.
package com.adobe.adobepass.accessenabler.models;

import org.json.JSONException;
import org.json.JSONObject;

public class OauthError {
    private final String error;

    private OauthError(String error) {
        this.error = error;
    }

    public static OauthError getContent(String json) {
        if (json == null) return null;
        try {
            return new OauthError(new JSONObject(json).optString("error", ""));
        } catch (JSONException e) {
            return null;
        }
    }

    public String getError() {
        return error;
    }
}
