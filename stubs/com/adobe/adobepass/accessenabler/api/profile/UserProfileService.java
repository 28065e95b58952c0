// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the authentication
// result handling that the library's services report to (the stand-in answers through the
// delegate from its local provider sign-in; see AccessEnabler).
package com.adobe.adobepass.accessenabler.api.profile;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;

public class UserProfileService {
    private static UserProfileService instance;

    public static synchronized UserProfileService getInstance() {
        if (instance == null) {
            instance = new UserProfileService();
        }
        return instance;
    }

    public void handleAuthenticationResult(int status, String errorCode, String mvpdId, boolean fromCache) {
        IAccessEnablerDelegate delegate = AccessEnabler.getDelegate();
        if (delegate != null) {
            delegate.setAuthenticationStatus(status, errorCode);
        }
    }

    /** After a browser sign-in: the stand-in signs in with the provider that was selected. */
    public void doGetAuthenticationToken() {
        AccessEnabler enabler = AccessEnabler.getCurrentInstance();
        if (enabler != null) {
            enabler.getAuthentication();
        }
    }
}
