// Stands in for the Adobe Media Analytics extension (not served by any registry): its trackers
// keep the calls they take in memory, in order ("trackPlay", "trackEvent:AdStart", ...), and send
// nothing.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Media {

  public enum MediaType {
    Audio, Video
  }

  public enum Event {
    AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, ChapterStart, ChapterComplete,
    ChapterSkip, SeekStart, SeekComplete, BufferStart, BufferComplete, BitrateChange, StateStart,
    StateEnd
  }

  private static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

  private Media() {
  }

  public static void registerExtension() throws InvalidInitException {
    MobileCore.registerExtension("Media");
  }

  public static MediaTracker createTracker() {
    return new RecordingTracker();
  }

  public static HashMap<String, Object> createMediaObject(String name, String id, double length,
      String streamType, MediaType mediaType) {
    HashMap<String, Object> media = new HashMap<>();
    media.put("media.name", name);
    media.put("media.id", id);
    media.put("media.length", length);
    media.put("media.streamtype", streamType);
    media.put("media.type", mediaType == MediaType.Audio ? "audio" : "video");
    return media;
  }

  public static HashMap<String, Object> createAdObject(String name, String adId, long position,
      double length) {
    HashMap<String, Object> ad = new HashMap<>();
    ad.put("ad.name", name);
    ad.put("ad.id", adId);
    ad.put("ad.podIndex", position);
    ad.put("ad.length", length);
    return ad;
  }

  /** The tracker calls taken so far by every tracker, oldest first. */
  public static List<String> getTrackedCalls() {
    synchronized (calls) {
      return new ArrayList<>(calls);
    }
  }

  /**
   * Unlike the SDK's tracker, which sends its calls to the media collection service, this one only
   * appends a label to the shared list and ignores every map it is given.
   */
  private static final class RecordingTracker implements MediaTracker {
    @Override
    public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
      calls.add("trackSessionStart");
    }

    @Override
    public void trackPlay() {
      calls.add("trackPlay");
    }

    @Override
    public void trackPause() {
      calls.add("trackPause");
    }

    @Override
    public void trackComplete() {
      calls.add("trackComplete");
    }

    @Override
    public void trackSessionEnd() {
      calls.add("trackSessionEnd");
    }

    @Override
    public void trackError(String errorId) {
      calls.add("trackError:" + errorId);
    }

    @Override
    public void trackEvent(Event event, Map<String, Object> info, Map<String, String> data) {
      calls.add("trackEvent:" + event);
    }

    @Override
    public void updateCurrentPlayhead(double time) {
      calls.add("updateCurrentPlayhead:" + time);
    }
  }
}
