package com.bitmovin.player.core.exoplayer;

import androidx.media3.exoplayer.DefaultLoadControl;

/**
 * Stateless provider kept as a single shared instance, yet each get() still returns a new
 * load control (media3's DefaultLoadControl: BufferingLoadControl extends what media3 keeps
 * private).
 */
public final class SingletonProvider implements javax.inject.Provider {

    /**
     * Holder class defers creating the instance until first use, with thread safety from class
     * initialization.
     */
    public static final class Holder {
        private static final SingletonProvider instance = new SingletonProvider();

        public static SingletonProvider getInstance() {
            return instance;
        }
    }

    public static SingletonProvider getInstance() {
        return Holder.getInstance();
    }

    public static DefaultLoadControl createState() {
        return new DefaultLoadControl();
    }

    @Override
    public DefaultLoadControl get() {
        return createState();
    }
}
