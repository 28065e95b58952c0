/*
 * Declares the ad manager contract as an IInterface. It groups setters for listeners, handlers,
 * extensions, size, options and settings, lifecycle calls such as pause, resume, destroy and
 * release, loading and showing, and getters for state, metadata, listeners and response details.
 * The interface itself fixes no call order and does not tie a getter to the value given to its
 * setter.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.gm_2;
import com.google.android.gms.internal.ads.lr_2;
import com.google.android.gms.internal.ads.n50;

import dynamic.DiscoveryResult;

public interface IAdManager extends IInterface
{
    void setAdExtension(gm_2 extension);

    void destroy();

    void setDiscoveryResult(DiscoveryResult discoveryResult);

    void setMediationExtension(n50 extension);

    void setAdSize(AdSizeParcel adSizeParcel);

    boolean isLoading();

    void setImmersiveMode(boolean flag);

    boolean isReady();

    void setAdEventHandler(AdEventHandler handler);

    void pause();

    void setAppEventListener(AppEventListener listener);

    void setAdOptions(AdOptions options);

    void setAdEventListener(AdEventListener listener);

    void setAdSettings(AdSettings settings);

    String getAdUnitId();

    /**
     * Returns a boolean, while loadAdWithCallback returns nothing and takes an AdLoadCallback
     * instead.
     */
    boolean loadAd(AdRequestParcel request);

    void resume();

    void showInterstitial();

    void setAdStateListener(AdStateListener listener);

    void setManualImpressionsEnabled(boolean flag);

    void stopLoading();

    void recordManualImpression();

    void setAdClickListener(AdClickListener listener);

    void refresh();

    void loadAdWithCallback(AdRequestParcel request, AdLoadCallback callback);

    void setRenderingExtension(lr_2 extension);

    void setAdListener(AdListener listener);

    void stopPeriodicStatsLogging();

    void reset();

    void cancel();

    void release();

    /**
     * Metadata comes back as a Bundle, the same container type the request carries as extras.
     */
    Bundle getAdMetadata();

    AdSizeParcel getAdSize();

    AdListener getAdListener();

    AppEventListener getAppEventListener();

    ResponseInfo getResponseInfo();

    VideoController getVideoController();

    DiscoveryResult getDiscoveryResult();

    String getMediationAdapterClassName();

    String getResponseId();
}
