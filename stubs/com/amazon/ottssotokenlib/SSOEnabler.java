// Stand-in for the TV device's single-sign-on token service (a device host service). This machine
// has none: a token request gets no answer.
package com.amazon.ottssotokenlib;

import android.content.Context;
import android.util.Log;

public class SSOEnabler {
    private static SSOEnabler instance;
    private SSOEnablerCallback callback;

    public static synchronized SSOEnabler getInstance(Context context) {
        if (instance == null) {
            instance = new SSOEnabler();
        }
        return instance;
    }

    public void setSSOEnablerCallback(SSOEnablerCallback callback) {
        this.callback = callback;
    }

    public void getSSOTokenAsync() {
        // Only logs, so the callback never fires; the real service answers through it.
        Log.d("SSOEnabler", "No device sign-on service on this machine");
    }

    public abstract static class SSOEnablerCallback {
        public SSOEnablerCallback() {
        }
    }
}
