/*
 * Shares one stateless ReceiverProvider through a lazily initialized holder class, while every
 * get() or createReceiver() call still builds a fresh TrackIdMapper.
 */
package com.bitmovin.player.core.audio;

public final class ReceiverProvider implements javax.inject.Provider {

    /**
     * The JVM initializes Holder only on first use, so the instance is created once without
     * explicit locking.
     */
    public static final class Holder {
        private static final ReceiverProvider instance = new ReceiverProvider();

        public static ReceiverProvider getInstance() {
            return instance;
        }
    }

    public static ReceiverProvider getInstance() {
        return Holder.getInstance();
    }

    public static ReceiverProvider create() {
        return getInstance();
    }

    public static TrackIdMapper createReceiver() {
        return new TrackIdMapper();
    }

    @Override
    public TrackIdMapper get() {
        return createReceiver();
    }
}
