// Stand-in for the customer-profile SDK's client factory (the service that keeps a profile of
// values per app user and receives its events). No registry serves that SDK; this hands out one
// ProfileClient per application that keeps the profile on this device.
package com.google.android.gms.internal.ads;

import android.content.Context;

public enum ProfileClientFactory {
    INSTANCE;

    private ProfileClient client;

    public synchronized ProfileClient getInstance(Context context) {
        if (client == null) {
            client = new ProfileClient(context.getApplicationContext());
        }
        return client;
    }
}
