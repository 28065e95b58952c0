// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the outcome of a
// browser sign-in or sign-out.
package com.adobe.adobepass.accessenabler.api.utils;

public interface AuthNCallback {
    void onSuccess();

    void onConnectionFailed();

    void onCancelled(boolean userCanceled);
}
