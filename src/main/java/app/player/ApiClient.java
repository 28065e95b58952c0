/*
 * Works out the base API URL for a named service and opens a Volley request queue on the given
 * context.
 */
package app.player;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class ApiClient {
    public final String baseUrl;
    public final RequestQueue sdk;

    public ApiClient(Context context, String name) {
        StringBuilder sb = new StringBuilder("https://");
        // Names starting with "staging-" get the dev host suffix and all others the cloud suffix,
        // both followed by /api/v1.
        sb.append(name.startsWith("staging-") ? name.concat(".dev.vendor-one.example") : name.concat(".cloud.vendor-two.example"));
        sb.append("/api/v1");
        // the setting backend.url points the overlay's service at the back end on this machine
        String backend = System.getProperty("backend.url");
        // When the backend.url system property is set it replaces the built URL: trailing slashes
        // are stripped, so a value "x//" with name "n" gives "x/easelive/n/api/v1".
        this.baseUrl = backend != null ? backend.replaceAll("/+$", "") + "/easelive/" + name + "/api/v1" : sb.toString();
        this.sdk = Volley.newRequestQueue(context);
    }
}
