// Stand-in for the Firebase Remote Config SDK's container of fetched values
// (com.google.firebase:firebase-config, which Maven Central does not serve). The app only passes
// it through a fetch continuation; nothing is fetched here.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public JSONObject getConfigs() {
        return configs;
    }
}
