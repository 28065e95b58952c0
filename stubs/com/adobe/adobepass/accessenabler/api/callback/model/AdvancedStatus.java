// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the coded status
// messages that the library reports to the app's delegate.
package com.adobe.adobepass.accessenabler.api.callback.model;

public class AdvancedStatus {
    public static final AdvancedStatus N000 = new AdvancedStatus("N000", "info", "The user is not authenticated.");
    public static final AdvancedStatus N005 = new AdvancedStatus("N005", "info", "The user is authenticated.");
    public static final AdvancedStatus N130 = new AdvancedStatus("N130", "warning", "The authentication is no longer valid.");
    public static final AdvancedStatus Z100 = new AdvancedStatus("Z100", "error", "Internal error.");
    public static final AdvancedStatus R400 = new AdvancedStatus("R400", "error", "The client registration failed.");
    public static final AdvancedStatus R401 = new AdvancedStatus("R401", "error", "No access token could be had.");
    public static final AdvancedStatus REG500 = new AdvancedStatus("REG500", "error", "No registration code could be had.");

    private final String id;
    private final String level;
    private final String message;

    public AdvancedStatus(String id, String level, String message) {
        this.id = id;
        this.level = level;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return id + " (" + level + "): " + message;
    }
}
