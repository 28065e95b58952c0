// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): a client-credentials
// access token response body.
package com.adobe.adobepass.accessenabler.models;

public class AccessCode {
    private String access_token;
    private long expires_in;
    private long created_at = System.currentTimeMillis();

    public String getAccess_token() {
        return access_token;
    }

    public boolean isValid() {
        return access_token != null && System.currentTimeMillis() < created_at + expires_in * 1000L;
    }
}
