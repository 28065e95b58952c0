// Stands in for the content metadata holder of the player's Conviva integration library (not
// served by any registry): the values set here replace the ones the integration reads from the
// player when it reports the content to the Conviva SDK; values left unset stay null.
package com.bitmovin.analytics.conviva;

import java.util.Map;

public class MetadataOverrides {
    private String assetName;
    private String applicationName;
    private String defaultResource;
    private String streamUrl;
    private Integer duration;
    private Map<String, String> custom;

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getDefaultResource() {
        return defaultResource;
    }

    public void setDefaultResource(String defaultResource) {
        this.defaultResource = defaultResource;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Map<String, String> getCustom() {
        return custom;
    }

    public void setCustom(Map<String, String> custom) {
        this.custom = custom;
    }
}
