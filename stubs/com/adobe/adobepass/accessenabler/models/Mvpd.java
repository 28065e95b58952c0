// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): one TV provider (MVPD)
// of the requestor's list, as the local provider list file describes it.
package com.adobe.adobepass.accessenabler.models;

import java.io.Serializable;

public class Mvpd implements Serializable {
    private String id;
    private String displayName;
    private String logoUrl;
    private boolean tempPass;
    private boolean premium;

    public Mvpd() {
    }

    public Mvpd(String id, String displayName, String logoUrl, boolean tempPass, boolean premium) {
        this.id = id;
        this.displayName = displayName;
        this.logoUrl = logoUrl;
        this.tempPass = tempPass;
        this.premium = premium;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isTempPass() {
        return tempPass;
    }

    /** Whether the provider carries the requestor's channels; only such a provider is authorized. */
    public boolean isPremium() {
        return premium;
    }

    @Override
    public String toString() {
        return "Mvpd{id=" + id + ", displayName=" + displayName + "}";
    }
}
