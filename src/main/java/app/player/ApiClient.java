package app.player;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class ApiClient {
    public final String baseUrl;
    public final RequestQueue sdk;

    public ApiClient(Context context, String name) {
        StringBuilder sb = new StringBuilder("https://");
        sb.append(name.startsWith("staging-") ? name.concat(".dev.vendor-one.example") : name.concat(".cloud.vendor-two.example"));
        sb.append("/api/v1");
        this.baseUrl = sb.toString();
        this.sdk = Volley.newRequestQueue(context);
    }
}
