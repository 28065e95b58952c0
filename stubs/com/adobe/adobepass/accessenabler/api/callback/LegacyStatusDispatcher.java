// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): hands a tracking event
// to the app's delegate, with "true"/"false", the provider id and the user id as its data.
package com.adobe.adobepass.accessenabler.api.callback;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.models.Event;

import java.util.ArrayList;

public final class LegacyStatusDispatcher {
    private LegacyStatusDispatcher() {
    }

    public static void sendTrackingData(Event event, boolean success, ArrayList<String> details) {
        IAccessEnablerDelegate delegate = AccessEnabler.getDelegate();
        if (delegate == null) return;
        ArrayList<String> data = new ArrayList<>();
        data.add(success ? "true" : "false");
        if (details != null) data.addAll(details);
        delegate.sendTrackingData(event, data);
    }
}
