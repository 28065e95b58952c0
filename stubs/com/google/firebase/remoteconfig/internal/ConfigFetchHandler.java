// Stand-in for the Firebase Remote Config SDK's fetch handler (com.google.firebase:firebase-config,
// which Maven Central does not serve): only its FetchResponse, the answer of one fetch, which the
// app's continuation hands on. No request is made.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class ConfigFetchHandler {

    public static class FetchResponse {
        private final Date fetchTime;
        private final ConfigContainer fetchedConfigs;

        public FetchResponse(Date fetchTime, ConfigContainer fetchedConfigs) {
            this.fetchTime = fetchTime;
            this.fetchedConfigs = fetchedConfigs;
        }

        public Date getFetchTime() {
            return fetchTime;
        }

        public ConfigContainer getFetchedConfigs() {
            return fetchedConfigs;
        }
    }
}
