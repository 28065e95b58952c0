// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the requestor's
// configuration, valid once setRequestor has loaded the provider list.
package com.adobe.adobepass.accessenabler.api;

public class AccessEnablerConfiguration {
    private volatile Requestor requestor;
    private volatile String serviceProviderUrl;

    void set(Requestor requestor, String serviceProviderUrl) {
        this.requestor = requestor;
        this.serviceProviderUrl = serviceProviderUrl;
    }

    public boolean getIsValid() {
        return requestor != null;
    }

    public String getServiceProviderUrl() {
        return serviceProviderUrl;
    }

    public Requestor getRequestor() {
        return requestor;
    }
}
