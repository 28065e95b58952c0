package tv.easelive.easelivesdk.util;

import android.net.Uri;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class UrlQueryUtils {
    /**
     * Adds the given params to the url's query. With replaceParam set, params replace existing
     * query values of the same key; otherwise existing values are kept. Null values are skipped.
     */
    public static String buildUrl(String url, HashMap<String, Object> params, boolean replaceParam) {
        // Empty or null params return the url untouched, without reparsing it.
        if (params == null || params.isEmpty()) return url;
        Uri uri = Uri.parse(url);
        // The query is rebuilt from scratch, and only the first value of a repeated key is kept.
        Uri.Builder urlBuilder = uri.buildUpon().clearQuery();
        for (String key : uri.getQueryParameterNames()) {
            // In replace mode, keys present in params are dropped here and re-added below with the
            // new value.
            if (!replaceParam || !params.keySet().contains(key))
                urlBuilder = urlBuilder.appendQueryParameter(key, uri.getQueryParameter(key));
        }
        for (String key : params.keySet()) {
            // Without replace, only keys absent from the url are added. A null param value in
            // replace mode removes the key entirely.
            if (replaceParam || uri.getQueryParameter(key) == null) {
                final Object v = params.get(key);
                if (v != null) urlBuilder = urlBuilder.appendQueryParameter(key, v.toString());
            }
        }
        return urlBuilder.toString();
    }
}
