/*
 * Supplies new ComponentFactory objects without dependencies; a single provider instance is kept
 * in a nested holder class and returned by getInstance().
 */
package com.bitmovin.player.core.media;

public final class TrackProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        private static final TrackProvider instance = new TrackProvider();

        public static TrackProvider getInstance() {
            return instance;
        }
    }

    public static TrackProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A new ComponentFactory is constructed on every call, including each get().
     */
    public static ComponentFactory newInstance() {
        return new ComponentFactory();
    }

    @Override
    public ComponentFactory get() {
        return newInstance();
    }
}
