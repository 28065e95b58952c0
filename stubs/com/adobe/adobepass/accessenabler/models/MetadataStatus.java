// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the answer to a
// metadata request (the type only travels through the delegate).
package com.adobe.adobepass.accessenabler.models;

public class MetadataStatus {
    private final String value;

    public MetadataStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MetadataStatus{" + value + "}";
    }
}
