/*
 * Ad manager that loads nothing: every getter returns false, null or an empty Bundle, and every
 * setter ignores its argument except setListener, which keeps the listener. loadAd logs that
 * Google Play services is missing or outdated, posts a TaskRunner of type 0 and returns false;
 * when that runner runs, it calls onAdFailedToLoad(1) on the listener stored at that moment, if
 * any.
 */
package ads.client;

import android.os.Bundle;

import ce.DiscoveryResult;

import com.google.android.gms.internal.ads.c90;
import com.google.android.gms.internal.ads.gm_2;
import com.google.android.gms.internal.ads.i90;
import com.google.android.gms.internal.ads.lr_2;
import com.google.android.gms.internal.ads.n50;

public final class FallbackAdLoader extends AdManagerBase {
    /**
     * Null until setListener is called; TaskRunner type 0 sends no callback while it is still
     * null.
     */
    public AdInfo listener;

    @Override
    public final void destroy() {
    }

    @Override
    public final void setAdListener(AdListener adListener) {
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) {
    }

    @Override
    public final Bundle getAdInfoBundle() {
        // A new empty Bundle on each call, so callers never get null here and any change they make
        // to it is not kept.
        return new Bundle();
    }

    @Override
    public final boolean loadAd(AdRequestParcel adRequestParcel) {
        // The log message is the only sign of why the load fails; nothing in adRequestParcel is
        // read.
        i90.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The failure is reported from TaskRunner.run, which reads listener when it runs, not when
        // it is posted, so a listener set after loadAd but before the runner runs is the one
        // notified.
        c90.b.post(new TaskRunner(this, 0));
        // Returns false whatever the request holds.
        return false;
    }

    @Override
    public final AdSizeParcel getAdSize() {
        return null;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
    }

    @Override
    public final AdInfo getAdInfo() {
        return null;
    }

    @Override
    public final void setAdEventListener(CorrelationIdProviderProxy correlationIdProviderProxy) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DiscoveryResult getAdWrapper() {
        return null;
    }

    @Override
    public final void setRewardListener(lr_2 rewardListener) {
    }

    /**
     * The one setter that keeps its argument: a later call replaces the earlier listener, and
     * passing null stops the failure callback that loadAd schedules.
     */
    @Override
    public final void setListener(AdInfo adInfo) {
        this.listener = adInfo;
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void setVideoOptions(n50 videoOptions) {
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void loadAdWithListener(AdRequestParcel adRequestParcel, AdLoadCallback adLoadCallback) {
    }

    @Override
    public final void unbind() {
    }

    @Override
    public final void setNativeAdOptions(gm_2 nativeAdOptions) {
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public final void setAdSize(AdSizeParcel adSize) {
    }

    @Override
    public final void setAdClickListener(AdClickListener adClickListener) {
    }

    @Override
    public final void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
    }

    @Override
    public final void setObjectWrapperListener(DiscoveryResult iObjectWrapper) {
    }

    @Override
    public final void activate() {
    }

    @Override
    public final void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
    }

    @Override
    public final InterstitialCallback getVideoController() {
        return null;
    }

    @Override
    public final String getResponseString() {
        return null;
    }

    @Override
    public final void show() {
    }

    @Override
    public final AdListener getAdListener() {
        return null;
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final String getAdapterVersion() {
        return null;
    }
}
