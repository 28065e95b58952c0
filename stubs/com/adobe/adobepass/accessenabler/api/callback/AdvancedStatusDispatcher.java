// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): hands an advanced
// status to the app's delegate.
package com.adobe.adobepass.accessenabler.api.callback;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;

public final class AdvancedStatusDispatcher {
    private AdvancedStatusDispatcher() {
    }

    public static void dispatchAdvanceStatus(AdvancedStatus status) {
        IAccessEnablerDelegate delegate = AccessEnabler.getDelegate();
        if (delegate != null) {
            delegate.status(status);
        }
    }
}
