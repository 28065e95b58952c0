// Stands in for the Brightcove player SDK's ExoPlayer-based video view (a renderer; the SDK is not
// served by Maven Central): a plain, empty layout with the event emitter that the app talks to. It
// decodes and shows no video.
package com.brightcove.player.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;

public class BrightcoveExoPlayerVideoView extends FrameLayout {
  private final EventEmitter eventEmitter = new EventEmitter();

  public BrightcoveExoPlayerVideoView(Context context) {
    super(context);
  }

  public EventEmitter getEventEmitter() {
    return eventEmitter;
  }
}
