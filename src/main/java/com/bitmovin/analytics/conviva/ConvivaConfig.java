/*
 * Mutable holder for a gateway URL and a debug-logging flag; gatewayUrl stays null and
 * debugLoggingEnabled stays false until their setters run.
 */
package com.bitmovin.analytics.conviva;

public class ConvivaConfig {
    private String gatewayUrl;

    public String getGatewayUrl() {
        return gatewayUrl;
    }

    public boolean isDebugLoggingEnabled() {
        return debugLoggingEnabled;
    }

    private boolean debugLoggingEnabled;

    public void setDebugLoggingEnabled(boolean debugLoggingEnabled) {
        this.debugLoggingEnabled = debugLoggingEnabled;
    }

    public void setGatewayUrl(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }
}
