/*
 * Wraps a String ValueCallback for evaluateJavascript on the main thread, casting each result to
 * String and dropping it when no callback was given.
 */
package app.webview2;

import android.webkit.ValueCallback;

import android.webkit.ValueCallback;

public final class ValueCallbackAdapter implements ValueCallback {
    public final ValueCallback callback;

    public ValueCallbackAdapter(ValueCallback<String> s) {
        callback = s;
    }

    @Override
    public final void onReceiveValue(Object o) {
        String json = (String) o;
        if (callback != null) {
            callback.onReceiveValue(json);
        }
    }
}
