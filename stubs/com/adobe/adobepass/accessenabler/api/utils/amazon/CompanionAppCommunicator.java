// Stand-in for the link to the TV-device companion app's built-in browser (the device's sign-in
// host). No companion app runs on this machine: messages are dropped and no answer comes back.
package com.adobe.adobepass.accessenabler.api.utils.amazon;

import android.os.Bundle;
import android.os.Messenger;
import android.util.Log;

public class CompanionAppCommunicator {
    private static CompanionAppCommunicator instance;

    public static synchronized CompanionAppCommunicator getInstance() {
        if (instance == null) {
            instance = new CompanionAppCommunicator();
        }
        return instance;
    }

    public void sendMessage(int what, Bundle data, Messenger replyTo) {
        Log.d("CompanionAppCommunicator", "No companion app on this device; message " + what + " dropped");
    }
}
