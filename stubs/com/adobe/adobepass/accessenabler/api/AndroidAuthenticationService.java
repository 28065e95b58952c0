// Stand-in for the TV-provider sign-in library's browser (Chrome Custom Tabs) sign-in and
// sign-out. No provider web page is opened on this machine: a sign-out ends locally.
package com.adobe.adobepass.accessenabler.api;

import android.util.Log;

public class AndroidAuthenticationService {
    public void doLogout(String logoutUrl) {
        Log.d("AccessEnabler", "Provider sign-out ends locally: " + logoutUrl);
    }

    public void completeLogout() {
    }
}
