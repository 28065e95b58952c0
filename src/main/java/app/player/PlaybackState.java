/*
 * Lists player states, each tied to a lowercase name that toString returns. A static block fills a
 * name-to-state map once, when the class loads. forStateName then finds a state by name and
 * returns null for unknown, differently cased or null names, e.g. "paused" gives PAUSED and
 * "Paused" gives null.
 */
package app.player;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum PlaybackState {
    PLAYING("playing"),
    PAUSED("paused"),
    STOPPED("stopped"),
    SEEKING("seeking"),
    BUFFERING("buffering");
    
    private static final Map<String, PlaybackState> stateNameToEnumMap = new HashMap<>();
    private final String state;

    static {
        for (PlaybackState playbackState : EnumSet.allOf(PlaybackState.class)) {
            stateNameToEnumMap.put(playbackState.state, playbackState);
        }
    }

    PlaybackState(String state) {
        this.state = state;
    }

    public static PlaybackState forStateName(String name) {
        return stateNameToEnumMap.get(name);
    }

    @Override
    public String toString() {
        return this.state;
    }
}
