// Stands in for the base class of Conviva's IMA ad module (the Conviva IMA interface library is
// not served by any registry): it listens to the IMA ads loader and its ads manager and turns the
// ad events into the module's calls (ad session, player state, pod start and end, errors). The
// module reports them to the Conviva SDK, which is served.
package com.conviva.imasdkinterface;

import com.conviva.api.ContentMetadata;
import com.conviva.sdk.ConvivaSdkConstants;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

import java.util.HashMap;
import java.util.Map;

public abstract class CVAIMASdkListener
    implements AdsLoader.AdsLoadedListener, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

  /** Ad type that the module reports as a client-side ad break. */
  protected static final int CLIENT_SIDE_AD = 5;

  protected int mAdSessionKey = -1;
  protected ConvivaSdkConstants.AdPlayer mAdPlayer = ConvivaSdkConstants.AdPlayer.SEPARATE;
  protected boolean isAdSessionCreated;

  private AdsLoader adsLoader;
  private final int contentSessionKey;
  private final Map<String, Object> contentMetadata;

  protected CVAIMASdkListener(AdsLoader adsLoader, int contentSessionKey,
      Map<String, Object> contentMetadata) {
    this.adsLoader = adsLoader;
    this.contentSessionKey = contentSessionKey;
    this.contentMetadata = contentMetadata;
    if (adsLoader != null) {
      adsLoader.addAdsLoadedListener(this);
      adsLoader.addAdErrorListener(this);
    }
  }

  public int getContentSessionKey() {
    return contentSessionKey;
  }

  public Map<String, Object> getContentMetadataGiven() {
    return contentMetadata;
  }

  @Override
  public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
    if (event.getAdsManager() != null) {
      event.getAdsManager().addAdEventListener(this);
      event.getAdsManager().addAdErrorListener(this);
    }
  }

  @Override
  public void onAdEvent(AdEvent adEvent) {
    switch (adEvent.getType()) {
      case CONTENT_PAUSE_REQUESTED:
        sendCustomEvent("Conviva.PodStart", new HashMap<>(), CLIENT_SIDE_AD);
        break;
      case CONTENT_RESUME_REQUESTED:
        sendCustomEvent("Conviva.PodEnd", new HashMap<>(), CLIENT_SIDE_AD);
        break;
      case STARTED:
        createAdSession(adEvent);
        setAdPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);
        break;
      case PAUSED:
        setAdPlayerState(ConvivaSdkConstants.PlayerState.PAUSED);
        break;
      case RESUMED:
        setAdPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);
        break;
      case SKIPPED:
        skipAd();
        cleanupAdSession();
        break;
      case COMPLETED:
        cleanupAdSession();
        break;
      default:
        break;
    }
  }

  @Override
  public void onAdError(AdErrorEvent adErrorEvent) {
    String message = adErrorEvent.getError() != null ? adErrorEvent.getError().getMessage() : "";
    reportAdError(message, true);
  }

  /** The ad's metadata under Conviva's keys; empty without an ad. */
  protected Map<String, Object> getAdMetadata(AdEvent adEvent) {
    Map<String, Object> metadata = new HashMap<>();
    Ad ad = adEvent != null ? adEvent.getAd() : null;
    if (ad != null) {
      metadata.put("c3.ad.id", ad.getAdId());
      metadata.put("c3.ad.system", ad.getAdSystem());
      metadata.put("c3.ad.creativeId", ad.getCreativeId());
      metadata.put("Conviva.assetName", ad.getTitle());
      metadata.put("Conviva.duration", (int) ad.getDuration());
    }
    return metadata;
  }

  /** Stops listening to the ads loader. */
  public void cleanup() {
    if (adsLoader != null) {
      adsLoader.removeAdsLoadedListener(this);
      adsLoader.removeAdErrorListener(this);
      adsLoader = null;
    }
  }

  public abstract void reportAdError(String errorMessage, boolean isFatalError);

  public abstract void setAdResolution(int width, int height);

  public abstract void setAdPlayerBitrate(int bitrate);

  public abstract void setAdPlayerState(ConvivaSdkConstants.PlayerState playerState);

  public abstract void setAdPlayerNameAndVersion(String playerName, String playerVersion);

  public abstract void sendCustomEvent(String customEvent, Map<String, Object> eventData, int adType);

  public abstract void notifyServerSideAdsStarted();

  public abstract void notifyServerSideAdsStopped();

  public abstract void createSlateSession(AdEvent adEvent);

  public abstract void cleanupSlateSession();

  public abstract void createAdSession(AdEvent adEvent);

  public abstract void cleanupAdSession();

  public abstract Map<String, Object> getConentMetadata();

  public abstract Map<String, Object> getAdMetadata();

  public abstract void handleAdError(ContentMetadata contentMetadata, String message);

  public abstract void setSlateMonitoring(boolean enable);

  public abstract void skipAd();
}
