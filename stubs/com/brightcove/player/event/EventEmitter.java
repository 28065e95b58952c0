// Stands in for the Brightcove player SDK's event emitter (the SDK is not served by Maven
// Central): it keeps, in order, the event types that the app emits to a player view; no player
// listens here.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventEmitter {
  private final List<String> emitted = Collections.synchronizedList(new ArrayList<>());

  public void emit(String eventType) {
    emitted.add(eventType);
  }

  /** The event types emitted so far, oldest first. */
  public List<String> getEmittedEvents() {
    synchronized (emitted) {
      return new ArrayList<>(emitted);
    }
  }
}
