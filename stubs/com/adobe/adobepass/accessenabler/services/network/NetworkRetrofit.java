// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): builds the Retrofit
// client for a service-provider URL (a URL without a scheme gets https://).
package com.adobe.adobepass.accessenabler.services.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkRetrofit {
    private static final Map<String, Retrofit> clients = new HashMap<>();

    private NetworkRetrofit() {
    }

    public static synchronized Retrofit getRetrofitClient(String baseUrl) {
        String url = baseUrl.startsWith("http://") || baseUrl.startsWith("https://") ? baseUrl : "https://" + baseUrl;
        if (!url.endsWith("/")) url = url + "/";
        Retrofit client = clients.get(url);
        if (client == null) {
            client = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
            clients.put(url, client);
        }
        return client;
    }
}
