/*
 * Bridges Google IMA ad events to Conviva analytics through three trackers: a video tracker and an
 * ad tracker supplied by the caller, plus a slate tracker this class builds itself. Ad metrics go
 * to the main ad tracker only while an ad session is open (mAdSessionKey is not -1); otherwise
 * they go to the slate tracker. createAdSession and cleanupAdSession open and close that session
 * through the shared isAdSessionCreated flag and mAdSessionKey. The slate and server-side methods
 * switch which ad tracker the video tracker points at. After cleanup the tracker references are
 * null, so most reporting calls do nothing.
 */
package com.conviva.imasdkinterface;

import android.content.Context;

import com.conviva.api.ContentMetadata;
import com.conviva.api.SystemSettings;
import com.conviva.internal.ModuleInterface;
import com.conviva.sdk.ConvivaAdAnalytics;
import com.conviva.sdk.ConvivaAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.conviva.sdk.ConvivaVideoAnalytics;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Conviva CVAIMASdkModule Module
 */

public class CVAIMASdkModule extends CVAIMASdkListener implements ModuleInterface{


    /**
     * Sent as moduleVersion in the player info built by setAdPlayerNameAndVersion.
     */
    public static final String version = "4.0.5";
    private Context mContext;
    private ConvivaAdAnalytics mConvivaAdAnalytics;
    private ConvivaVideoAnalytics mConvivaVideoAnalytics;
    private ConvivaAdAnalytics mConvivaAdAnalyticsForSlate;
    /**
     * Set by setSlateMonitoring(false) and cleared by setSlateMonitoring(true), so a second pause
     * in a row is ignored.
     */
    private boolean isSlatePaused;

    public CVAIMASdkModule(Context context, Object adsLoader, Map<String, Object> contentMetadata, ConvivaAdAnalytics adAnalytics,
                           ConvivaVideoAnalytics analytics)
    {
        // A null analytics gives -1 in place of a session id; adsLoader must really be an
        // AdsLoader, or the cast throws ClassCastException.
        super((AdsLoader)adsLoader, (null != analytics)?analytics.getSessionId():-1, contentMetadata);

        mConvivaAdAnalytics = adAnalytics;
        mConvivaVideoAnalytics = analytics;
        mContext = context;
    }

    /**
     * Initialize the module for Google IMA version
     */
    @Override
    public void initializeModule() {
        // Add ad player name and version
        setAdPlayerNameAndVersion("Google IMA SDK", "3.28.2");
    }

    @Override
    public void releaseModule() {
        // Release and cleanup behave the same; either may be called.
        cleanup();
    }

    @Override
    public void cleanup() {
        // Only the slate tracker is released here, because getAnalyticsForSlate built it; the two
        // trackers from the constructor are only dropped.
        super.cleanup();
        mConvivaAdAnalytics = null;
        mConvivaVideoAnalytics = null;
        if (mConvivaAdAnalyticsForSlate != null) {
            mConvivaAdAnalyticsForSlate.release();
            mConvivaAdAnalyticsForSlate = null;
        }
    }

    /**
     * Reports an ad error; the error is always reported as fatal
     */
    @Override
    public void reportAdError(String errorMessage, boolean isFatalError) {
        // The main tracker is preferred even when no ad session is open, unlike the metric setters
        // below, which also check mAdSessionKey.
        if (mConvivaAdAnalytics != null){
            mConvivaAdAnalytics.reportAdError(errorMessage, ConvivaSdkConstants.ErrorSeverity.FATAL);
        } else if (mConvivaAdAnalyticsForSlate != null){
            mConvivaAdAnalyticsForSlate.reportAdError(errorMessage, ConvivaSdkConstants.ErrorSeverity.FATAL);
        }
    }

    /**
     * Set the Ad resolution values
     */
    @Override
    public void setAdResolution(int width, int height) {
        // Routing example: an open session with key 42 sends to the main tracker; key -1 falls
        // through to the slate tracker if one exists; with neither, the value is dropped.
        if (mConvivaAdAnalytics != null && mAdSessionKey != -1) {
            mConvivaAdAnalytics.reportAdMetric("Conviva.playback_resolution", width, height);
        }else if (mConvivaAdAnalyticsForSlate != null){
            mConvivaAdAnalyticsForSlate.reportAdMetric("Conviva.playback_resolution", width, height);
        }
    }

    /**
     * Set the Ad player bitrate
     */
    @Override
    public void setAdPlayerBitrate (int bitrate) {
        // A bitrate of zero or less is never reported to either tracker.
        if (bitrate > 0) {
            if (mConvivaAdAnalytics != null && mAdSessionKey != -1) {
                mConvivaAdAnalytics.reportAdMetric("Conviva.playback_bitrate", bitrate, true);
            }else if (mConvivaAdAnalyticsForSlate != null){
                mConvivaAdAnalyticsForSlate.reportAdMetric("Conviva.playback_bitrate", bitrate, true);
            }
        }
    }

    /**
     * Set the Ad Player state
     */
    @Override
    public void setAdPlayerState(ConvivaSdkConstants.PlayerState playerState) {
        if (mConvivaAdAnalytics != null && mAdSessionKey != -1) {
            mConvivaAdAnalytics.reportAdMetric("Conviva.playback_state", playerState);
        }else if (mConvivaAdAnalyticsForSlate != null){
            mConvivaAdAnalyticsForSlate.reportAdMetric("Conviva.playback_state", playerState);
        }
    }

    /**
     * Set the Ad player name and version
     */
    @Override
    public void setAdPlayerNameAndVersion(String playerName, String playerVersion) {

        // A fresh map is built on each call and the same map is given to every tracker that is
        // present.
        Map <String,Object> adplayerInfo = new HashMap<String,Object>();
        adplayerInfo.put("Conviva.framework", playerName);
        adplayerInfo.put("moduleName", "CVAIMASdkModule");
        adplayerInfo.put("moduleVersion", version);

        if (mConvivaAdAnalytics != null)
            mConvivaAdAnalytics.setAdPlayerInfo(adplayerInfo);
        if (mConvivaAdAnalyticsForSlate != null)
            mConvivaAdAnalyticsForSlate.setAdPlayerInfo(adplayerInfo);
    }

    /**
     * Allows setting custom event that needs to be sent to Conviva
     */
    @Override
    public void sendCustomEvent(String customEvent, Map<String, Object> eventData, int adType) {
        // With no video tracker this warns through the ad tracker and stops; if both are null it
        // falls through and does nothing.
        if (mConvivaVideoAnalytics == null && mConvivaAdAnalytics != null) {
            mConvivaAdAnalytics.log("sendCustomEvent::No video session available" + customEvent, SystemSettings.LogLevel.WARNING);
            return;
        }

        if (mConvivaVideoAnalytics != null) {
            // Any event other than Conviva.PodStart, including null, ends the current ad break.
            // Any adType other than 5, for example 3, starts a server-side break on the content
            // player.
            if (customEvent != null && customEvent.equals("Conviva.PodStart")){
                // ad type 5 is reported as a client side ad break
                if (adType == 5)
                    mConvivaVideoAnalytics.reportAdBreakStarted(mAdPlayer, ConvivaSdkConstants.AdType.CLIENT_SIDE, eventData);
                else
                    mConvivaVideoAnalytics.reportAdBreakStarted(ConvivaSdkConstants.AdPlayer.CONTENT, ConvivaSdkConstants.AdType.SERVER_SIDE, eventData);
            }else {
                mConvivaVideoAnalytics.reportAdBreakEnded();
            }
        }
    }

    @Override
    public void notifyServerSideAdsStarted() {
        // Also used to hand the video session back to the main ad tracker after a slate ends or
        // pauses.
        if (mConvivaVideoAnalytics != null)
            mConvivaVideoAnalytics.setAdAnalytics(mConvivaAdAnalytics);
    }

    @Override
    public void notifyServerSideAdsStopped() {
        if (mConvivaVideoAnalytics != null)
            mConvivaVideoAnalytics.setAdAnalytics(null);
    }

    @Override
    public void createSlateSession(AdEvent adEvent){
        // A new tracker is built on each call, tied to the current video tracker and context.
        mConvivaAdAnalyticsForSlate = getAnalyticsForSlate();
        // Calls the one-argument getAdMetadata overload, not the no-argument one in this class;
        // null metadata leaves adInfo empty.
        Map<String, Object> adMetadata = getAdMetadata(adEvent);
        Map<String,Object> adInfo = new HashMap<String,Object>();

        if (adMetadata != null){
            for (String key : adMetadata.keySet() ){
                adInfo.put(key, adMetadata.get(key));
            }
        }
        // The video session is pointed at the slate tracker only when a video session exists.
        if (mConvivaVideoAnalytics != null)
            mConvivaVideoAnalytics.setAdAnalytics(mConvivaAdAnalyticsForSlate);
        // The slate is marked loaded and then PLAYING right away, so it counts as playing from
        // creation.
        mConvivaAdAnalyticsForSlate.log("createSlateSession::", SystemSettings.LogLevel.INFO);
        mConvivaAdAnalyticsForSlate.reportAdLoaded(adInfo);
        mConvivaAdAnalyticsForSlate.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING);
    }

    public ConvivaAdAnalytics getAnalyticsForSlate(){
        // Built from the context and video tracker given at construction; a null video tracker is
        // passed on as is.
        return ConvivaAnalytics.buildAdAnalytics(mContext, mConvivaVideoAnalytics);
    }

    @Override
    public void cleanupSlateSession(){
        // Does nothing when no slate is active.
        if (mConvivaAdAnalyticsForSlate != null) {
            mConvivaAdAnalyticsForSlate.log("cleanupSlateSession::", SystemSettings.LogLevel.INFO);
            mConvivaAdAnalyticsForSlate.reportAdEnded();
            mConvivaAdAnalyticsForSlate.release();
            mConvivaAdAnalyticsForSlate = null;
            // Must come after the release so the video session is pointed back at the main ad
            // tracker, not left on a released one.
            notifyServerSideAdsStarted();
        }
    }

    @Override
    public void createAdSession(AdEvent adEvent){
        // Calling it again while a session is open is ignored; a null adEvent only skips the log
        // line.
        if (!isAdSessionCreated && mConvivaAdAnalytics != null){
            if (adEvent != null) {
                mConvivaAdAnalytics.log("createAdSession::" + adEvent.getAd(), SystemSettings.LogLevel.INFO);
            }

            Map<String, Object> adMetadata = getAdMetadata(adEvent);
            Map<String,Object> adInfo = new HashMap<String,Object>();
            if (adMetadata != null){
                for (String key : adMetadata.keySet() ){
                   adInfo.put(key, adMetadata.get(key));
                }
            }
            mConvivaAdAnalytics.reportAdLoaded(adInfo);
            isAdSessionCreated = true;
            // Storing the session id makes the metric setters route to the main tracker from now
            // on.
            mAdSessionKey = mConvivaAdAnalytics.getSessionId();
        }
    }

    @Override
    public void cleanupAdSession(){
        if (isAdSessionCreated) {
            if (mConvivaAdAnalytics != null) {
                mConvivaAdAnalytics.log("cleanupAdSession::", SystemSettings.LogLevel.INFO);
                mConvivaAdAnalytics.reportAdEnded();
            }
            // The key and flag are reset even when the tracker is null, so metrics fall back to
            // the slate tracker.
            mAdSessionKey = -1;
            isAdSessionCreated = false;
        }
    }

    @Override
    public Map<String, Object> getConentMetadata(){
        // Empty when no video tracker exists; otherwise the tracker's own map is returned in its
        // place.
        Map<String, Object> contentMetadata = new HashMap<String,Object>();
        if (mConvivaVideoAnalytics != null)
            contentMetadata = mConvivaVideoAnalytics.getMetadataInfo();
        return contentMetadata;
    }

    @Override
    public Map<String, Object> getAdMetadata(){
        Map<String, Object> adMetadata = new HashMap<String,Object>();
        if (mConvivaAdAnalytics != null) {
            adMetadata = mConvivaAdAnalytics.getMetadataInfo();
        }
        return adMetadata;
    }

    @Override
    public void handleAdError(ContentMetadata contentMetadata, String message) {
        Map<String, Object> contentInfo = new HashMap<String,Object>();

        // contentMetadata is only read inside this branch, so it may be null only when there is no
        // main tracker.
        if (mConvivaAdAnalytics != null) {
            contentInfo.put("Conviva.assetName", contentMetadata.assetName);
            mConvivaAdAnalytics.reportAdFailed(message, contentInfo);

            // The slate failure is reported only when a main tracker also exists.
            if (mConvivaAdAnalyticsForSlate != null) {
                mConvivaAdAnalyticsForSlate.reportAdFailed(message, contentInfo);
            }
        }

    }


    @Override
    public void setSlateMonitoring(boolean enable){
        // Trace: false sends USER_WAIT_STARTED, sets the flag and points the video session back at
        // the main tracker; false again returns early; true sends USER_WAIT_ENDED and clears the
        // flag.
        String playerEvent;

        // If already paused in case of slate, return
        if (isSlatePaused && !enable)
            return;

        // Defaults to the pause event and is overwritten below when enable is true.
        playerEvent = ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString();
        isSlatePaused = true;
        if (enable){
            playerEvent = ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString();
            isSlatePaused = false;
            if (mConvivaAdAnalyticsForSlate != null && mConvivaVideoAnalytics != null){
                // Resuming points the video session at the slate tracker again. If there is no
                // slate tracker or no video session, the current association is left unchanged.
                mConvivaVideoAnalytics.setAdAnalytics(mConvivaAdAnalyticsForSlate);
            }
        } else {
            notifyServerSideAdsStarted();
        }

        // The flag changes even when no slate tracker exists; only the event is skipped.
        if (mConvivaAdAnalyticsForSlate != null){
            mConvivaAdAnalyticsForSlate.reportPlaybackEvent(playerEvent);
        }
    }

    @Override
    public void skipAd() {
        // A skip goes only to the main tracker, whether or not an ad session is open.
        if (mConvivaAdAnalytics != null){
            mConvivaAdAnalytics.reportAdSkipped();
        }
    }
}
