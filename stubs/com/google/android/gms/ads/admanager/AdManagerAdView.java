// Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served on Maven Central).
// There is no ad server here: a load request is logged and the view stays empty.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId = "";

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Sizes and unit id go unchecked; the SDK's loadAd throws IllegalStateException when either is
     * unset.
     */
    public void loadAd(AdManagerAdRequest request) {
        Log.i("AdManagerAdView", "no ad server: banner " + adUnitId + " stays empty");
    }
}
