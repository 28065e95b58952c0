// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the registration-code
// response body.
package com.adobe.adobepass.accessenabler.models;

public class RegistrationCode {
    private String code;

    public String getCode() {
        return code;
    }
}
