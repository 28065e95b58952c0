/*
 * Enumerates the messages passed between the overlay bridge and its web app. Each is tied to a
 * dotted event name that toString returns and forEventName maps back.
 */
package bridge;

/**
 * The events that the overlay bridge and its web app exchange; each is sent under its event name.
 */
public enum BridgeEvent {
    BRIDGE_READY("bridge.ready"),
    APP_LOADING("app.loading"),
    APP_READY("app.ready"),
    APP_KEEPALIVE("app.keepalive"),
    APP_ERROR("app.error"),
    APP_DEEPLINK("app.deeplink"),
    APP_LANGUAGE("app.language"),
    APP_CONFIG("app.config"),
    APP_STATUS("app.status"),
    APP_FOCUS("app.focus"),
    APP_UNFOCUS("app.unfocus"),
    APP_DEVICEINFO("app.deviceinfo"),
    STAGE_CLICKED("stage.clicked"),
    PLAYER_TIME("player.time"),
    PLAYER_SPEED("player.speed"),
    PLAYER_STATE("player.state"),
    PLAYER_METADATA("player.metadata"),
    PLAYER_TRACKS("player.tracks"),
    PLAYER_VOLUME("player.volume");

    private final String eventName;

    BridgeEvent(String eventName) {
        this.eventName = eventName;
    }

    /** The event of a name; an unknown name throws IllegalArgumentException. */
    public static BridgeEvent forEventName(String eventName) {
        // Linear, case-sensitive scan of all nineteen constants: app.ready gives APP_READY, while
        // APP_READY or null throws.
        for (BridgeEvent event : values()) {
            if (event.eventName.equals(eventName)) {
                return event;
            }
        }
        throw new IllegalArgumentException("Unknown bridge event: " + eventName);
    }

    @Override
    public String toString() {
        // String concatenation therefore yields player.time rather than PLAYER_TIME; name() and
        // valueOf still use the constant names.
        return eventName;
    }
}
