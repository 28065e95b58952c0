// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the key of a metadata
// request (the stand-in keeps no metadata; the type only travels through the delegate).
package com.adobe.adobepass.accessenabler.models;

public class MetadataKey {
    private final int key;

    public MetadataKey(int key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "MetadataKey{" + key + "}";
    }
}
