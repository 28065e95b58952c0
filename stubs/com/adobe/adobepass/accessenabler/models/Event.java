// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): a tracking event that
// the library hands to the app's delegate.
package com.adobe.adobepass.accessenabler.models;

public class Event {
    public static final int EVENT_MVPD_SELECTION = 0;
    public static final int EVENT_AUTHN_DETECTION = 1;
    public static final int EVENT_AUTHZ_DETECTION = 2;

    private final int type;
    private final String name;
    private final String detail;

    public Event(int type, String name, String detail) {
        this.type = type;
        this.name = name;
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Event{type=" + type + ", name=" + name + (detail != null ? ", " + detail : "") + "}";
    }
}
