// Stands in for the Brightcove player SDK's event type names (the SDK is not served by Maven
// Central): the event names that the app emits to a player view.
package com.brightcove.player.event;

public final class EventType {
  public static final String COMPLETED = "completed";
  public static final String EXIT_FULL_SCREEN = "exitFullScreen";

  private EventType() {}
}
