/*
 * Supplies new SystemTimeSource objects and needs no dependencies, so one shared provider is kept
 * in a nested holder class reached through getInstance().
 */
package com.bitmovin.player.core.media;

public final class MediaProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        private static final MediaProvider instance = new MediaProvider();

        public static MediaProvider getInstance() {
            return instance;
        }
    }

    public static MediaProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call builds a separate SystemTimeSource; nothing is cached.
     */
    public static SystemTimeSource newInstance() {
        return new SystemTimeSource();
    }

    @Override
    public SystemTimeSource get() {
        return newInstance();
    }
}
