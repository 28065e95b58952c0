// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): a client registration
// response body.
package com.adobe.adobepass.accessenabler.models;

public class PassApplication {
    private String client_id;
    private String client_secret;

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }
}
