// Stands in for the Nielsen app SDK's instance (the SDK is not served by any registry), under the
// name the app's code gives it, with the members that code reaches: the processor `i` that takes
// play, playhead, stop and end, and `i.m`, the record of API calls; and the SDK's public calls that
// the older utilities/analytics/NielsenProvider makes (the SDK's AppSdk: play, loadMetadata, stop,
// end, sendID3), which go to the same processor and record. It measures nothing and sends
// nothing; the processor keeps the session state in memory and the record keeps every call.
package com.nielsen.app.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import org.json.JSONObject;

public final class c_2 {

  /** The processor; null when the configuration had no app id, or after a stop that killed it. */
  public Processor i;

  private final e_2 notifier;

  public c_2(Context context, JSONObject config, e_2 notifier) {
    this.notifier = notifier;
    String appId = config == null ? "" : config.optString("appid", "");
    if (appId.isEmpty()) {
      i = null;
      c('E', "AppSdk - no appid in the configuration");
    } else {
      i = new Processor(appId);
    }
  }

  /** AppSdk.play: starts a session with the channel data. */
  public void play(JSONObject channelInfo) {
    if (i != null) {
      String data = channelInfo == null ? null : channelInfo.toString();
      i.m.a("play", data);
      i.u(data);
    }
  }

  /** AppSdk.loadMetadata: records the content or ad metadata of the session. */
  public void loadMetadata(JSONObject metadata) {
    if (i != null) {
      i.m.a("loadMetadata", metadata == null ? null : metadata.toString());
    }
  }

  /** AppSdk.stop: ends the session. */
  public void stop() {
    if (i != null) {
      i.m.a("stop", null);
      i.g();
    }
  }

  /** AppSdk.end: ends the session and resets the playhead. */
  public void end() {
    if (i != null) {
      i.m.a("end", null);
      i.f();
    }
  }

  /** AppSdk.sendID3: records the ID3 tag of the stream. */
  public void sendID3(String id3) {
    if (i != null) {
      i.m.a("sendID3", id3);
    }
  }

  /** Formats and logs one line, and passes it to the notifier. */
  public void c(char level, String format, Object... args) {
    String message = String.format(Locale.US, format, args);
    r2_2.J(level, message);
    if (notifier != null) {
      notifier.a(message);
    }
  }

  /** Keeps the API calls that the processor took, oldest first. */
  public static final class ApiRecord {
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public void a(String api, String data) {
      calls.add(data == null || data.isEmpty() ? api : api + " " + data);
    }

    public List<String> getCalls() {
      synchronized (calls) {
        return new ArrayList<>(calls);
      }
    }
  }

  /** The session state of one instance. */
  public static final class Processor {
    public final String appId;
    public final ApiRecord m = new ApiRecord();
    private String playing;
    private long playhead = -1;

    Processor(String appId) {
      this.appId = appId;
    }

    /** play: starts a session with the channel data; refused without data. */
    public boolean u(String playData) {
      if (playData == null) {
        return false;
      }
      playing = playData;
      return true;
    }

    /** setPlayheadPosition: taken only while a session plays. */
    public boolean t(long position) {
      if (playing == null) {
        return false;
      }
      playhead = position;
      return true;
    }

    /** stop: ends the session; gives (success, killed), and the instance is never killed here. */
    public Pair<Boolean, Boolean> g() {
      boolean wasPlaying = playing != null;
      playing = null;
      return new Pair<>(wasPlaying, false);
    }

    /** end: ends the session and resets the playhead. */
    public boolean f() {
      playing = null;
      playhead = -1;
      return true;
    }

    public void h(char level, String message) {
      r2_2.J(level, message);
    }

    /** sendID3: taken only while a session plays. */
    public boolean w(String id3) {
      return playing != null && id3 != null && !id3.isEmpty();
    }

    /** Logs an API error with its code. */
    public void i(int code, char level, String message) {
      r2_2.J(level, code + " " + message);
    }

    public String getPlaying() {
      return playing;
    }

    public long getPlayhead() {
      return playhead;
    }
  }
}
