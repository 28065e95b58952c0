/*
 * Supplies new HlsAttributeParser objects with no dependencies; the provider itself is a single
 * instance held in a lazily initialized nested class.
 */
package com.bitmovin.player.core.media;

public final class EventsProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        private static final EventsProvider instance = new EventsProvider();

        public static EventsProvider getInstance() {
            return instance;
        }
    }

    public static EventsProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call constructs a separate parser; nothing is cached.
     */
    public static HlsAttributeParser newInstance() {
        return new HlsAttributeParser();
    }

    @Override
    public HlsAttributeParser get() {
        return newInstance();
    }
}
