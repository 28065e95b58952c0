// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the authentication
// token that the stand-in issues when the user signs in with a provider.
package com.adobe.adobepass.accessenabler.models;

public class AuthenticationToken {
    private final String mvpdId;
    private final String userGuid;
    private final long expires;

    public AuthenticationToken(String mvpdId, String userGuid, long expires) {
        this.mvpdId = mvpdId;
        this.userGuid = userGuid;
        this.expires = expires;
    }

    public boolean isValid() {
        return mvpdId != null && System.currentTimeMillis() < expires;
    }

    public String getMvpdId() {
        return mvpdId;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public long getExpires() {
        return expires;
    }

    public String getSamlNameId() {
        return userGuid;
    }

    public String getSessionIndex() {
        return null;
    }

    public String getTransientPartOfGuid() {
        return null;
    }
}
