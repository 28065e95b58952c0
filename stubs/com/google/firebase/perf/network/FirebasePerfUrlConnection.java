// Stand-in for Firebase Performance Monitoring's URL connection instrumentation (the SDK is not
// served by Maven Central). Nothing is measured: instrument() hands back the connection it gets.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    /**
     * The SDK returns a measuring wrapper for HTTP and HTTPS connections; here every object comes
     * back unchanged.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
