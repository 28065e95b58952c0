package app.player;

import android.content.Context;

import network.Sdk;

import toolkit.ServiceStub;

public final class ApiClient {
    public final String baseUrl;
    public final Sdk sdk;

    public ApiClient(Context context, String name) {
        StringBuilder sb = new StringBuilder("https://");
        sb.append(name.startsWith("staging-") ? name.concat(".dev.vendor-one.example") : name.concat(".cloud.vendor-two.example"));
        sb.append("/api/v1");
        this.baseUrl = sb.toString();
        this.sdk = ServiceStub.create(context);
    }
}
